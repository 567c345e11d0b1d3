package datamanager.model.upload;

import H9.b_2;

/**
 * Request wrapping a single nfc string. The string stays null if the Builder never got withNfc.
 */
public class ReqNfcOnly {
    @b_2("nfc")
    private String mNfc;

    public String getNfc() {
        return mNfc;
    }

    public static void setNfc(ReqNfcOnly obj, String mNfc) {
        obj.mNfc = mNfc;
    }

    public static class Builder {

        private String mNfc;

        public Builder() {
        }

        public Builder withNfc(String mNfc) {
            this.mNfc = mNfc;
            return this;
        }

        /**
         * Builds a new instance on every call.
         */
        public ReqNfcOnly build() {
            ReqNfcOnly only = new ReqNfcOnly();
            setNfc(only, mNfc);
            return only;
        }
    }

}
