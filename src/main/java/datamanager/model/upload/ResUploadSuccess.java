package datamanager.model.upload;

import H9.b_2;

import datamanager.model.customer.Errors;

import java.util.List;

/**
 * Only result and status have setters here. recognition_id and errors start null.
 */
public class ResUploadSuccess {
    @b_2("recognition_id")
   private Integer recognition_id;
    @b_2("result")
   private boolean result;
    @b_2("status")
   private String status;
    @b_2("errors")
   private List<Errors> errors = null;

    public List<Errors> getErrors() {
        return errors;
    }

    /**
     * May return null, and unboxing it to int would throw.
     */
    public Integer getRecognitionID() {
        return recognition_id;
    }

    /**
     * This is a primitive, so it is false when never set.
     */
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
