package datamanager.model;

import H9.b_2;

/**
 * Extends Throwable rather than RuntimeException, so it is a checked type: code that throws it
 * must declare it or catch it.
 */
public class ErrorResponse extends Throwable {

    @b_2("code")
    private int mCode;

    @b_2("descrption")
    private String mDescription;


    @b_2("messageCode")
    private String mMessageCode;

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
