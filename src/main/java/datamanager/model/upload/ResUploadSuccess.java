/*
 * Holds an upload reply parsed by Gson: a recognition id, a result flag, a status text and a list
 * of errors.
 */
package datamanager.model.upload;

import com.google.gson.annotations.SerializedName;

import datamanager.model.customer.Errors;

import java.util.List;

public class ResUploadSuccess {
    @SerializedName("recognition_id")
   private Integer recognition_id;
    /**
     * A primitive, so a reply without result reads as false rather than null.
     */
    @SerializedName("result")
   private boolean result;
    @SerializedName("status")
   private String status;
    @SerializedName("errors")
   private List<Errors> errors = null;

    public List<Errors> getErrors() {
        return errors;
    }

    /**
     * Null when the reply lacks recognition_id.
     */
    public Integer getRecognitionID() {
        return recognition_id;
    }

    public boolean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
