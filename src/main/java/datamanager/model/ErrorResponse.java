/*
 * Holds an error body that Gson reads from JSON: a numeric code, a description and a message code.
 * Because it extends Throwable, it can be thrown or passed wherever an exception is expected.
 */
package datamanager.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse extends Throwable {

    @SerializedName("code")
    private int mCode;

    @SerializedName("descrption")
    private String mDescription;


    @SerializedName("messageCode")
    private String mMessageCode;

    /**
     * Returns 0 when the JSON had no code, since the field is a primitive int and not a boxed
     * Integer.
     */
    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getMessageCode() {
        return mMessageCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setMessageCode(String mMessageCode) {
        this.mMessageCode = mMessageCode;
    }
}
