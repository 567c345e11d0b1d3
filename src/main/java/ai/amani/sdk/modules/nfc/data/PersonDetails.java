package ai.amani.sdk.modules.nfc.data;

/**
 * Holder details read from the chip's DG1: the machine readable zone as written on the chip.
 */
public class PersonDetails {
    private String mrzValue;

    public String getMrzValue() {
        return mrzValue;
    }

    public void setMrzValue(String mrzValue) {
        this.mrzValue = mrzValue;
    }
}
