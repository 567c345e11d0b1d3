/*
 * Wraps one nfc string as a request body, which Gson writes under the key nfc and which is filled
 * through the Builder.
 */
package datamanager.model.upload;

import com.google.gson.annotations.SerializedName;

public class ReqNfcOnly {
    @SerializedName("nfc")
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
         * Each call returns a new instance; without withNfc the field stays null.
         */
        public ReqNfcOnly build() {
            ReqNfcOnly only = new ReqNfcOnly();
            setNfc(only, mNfc);
            return only;
        }
    }

}
