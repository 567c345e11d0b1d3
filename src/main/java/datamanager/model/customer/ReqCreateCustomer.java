/*
 * Builds the JSON request body for creating a customer. Callers fill a Builder through chained
 * with* calls, and build() copies the four values into a new ReqCreateCustomer through the static
 * setters. Gson then writes those values under the email, id_card_number, name and phone keys. The
 * request has no instance setters, so after build() its values can change only through those
 * static methods.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

public class ReqCreateCustomer {

    @SerializedName("email")
    private String mEmail;

    @SerializedName("id_card_number")
    private String mIdCardNumber;

    @SerializedName("name")
    private String mName;

    @SerializedName("phone")
    private String mPhone;

    /**
     * Static and given the target object, so Builder.build() can fill the private fields of a new
     * instance; any value, null included, is stored unchanged.
     */
    public static void setEmail(ReqCreateCustomer requestSignup, String mEmail) {
        requestSignup.mEmail = mEmail;
    }

    public static void setIdCardNumber(ReqCreateCustomer requestSignup, String mIdCardNumber) {
        requestSignup.mIdCardNumber = mIdCardNumber;
    }

    public static void setName(ReqCreateCustomer requestSignup, String mName) {
        requestSignup.mName = mName;
    }

    public static void setPhone(ReqCreateCustomer requestSignup, String mPhone) {
        requestSignup.mPhone = mPhone;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getIdCardNumber() {
        return mIdCardNumber;
    }

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    public static class Builder {

        private String mEmail;

        @SerializedName("id_card_number")
        private String mIdCardNumber;

        private String mName;

        private String mPhone;

        public Builder() {
        }

        /**
         * Each call makes a new request, so one Builder can produce several, and later with* calls
         * leave requests already built untouched. A field that was never set stays null and, under
         * Gson's default settings, is left out of the JSON.
         */
        public ReqCreateCustomer build() {
            final ReqCreateCustomer requestSignUp =
                    new ReqCreateCustomer();
            ReqCreateCustomer.setIdCardNumber(requestSignUp, mIdCardNumber);
            ReqCreateCustomer.setName(requestSignUp, mName);
            ReqCreateCustomer.setEmail(requestSignUp, mEmail);
            ReqCreateCustomer.setPhone(requestSignUp, mPhone);
            return requestSignUp;
        }

        public Builder withEmail(final String mEmail) {
            this.mEmail = mEmail;
            return this;
        }

        public Builder withIdCardNumber(final String mIdCardNumber) {
            this.mIdCardNumber = mIdCardNumber;
            return this;
        }

        public Builder withName(final String mName) {
            this.mName = mName;
            return this;
        }

        public Builder withPhone(final String mPhone) {
            this.mPhone = mPhone;
            return this;
        }
    }
}
