/*
 * Holds the login request body, which Gson writes under the keys email and password. The fields
 * can only be filled through the Builder or the static setters.
 */
package datamanager.model.login;

import com.google.gson.annotations.SerializedName;

public class ReqLogin {

    @SerializedName("email")
    private String mEmail;
    @SerializedName("password")
    private String mPassword;

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Writes straight into obj, so a null obj throws NullPointerException.
     */
    public static void setPassword(ReqLogin obj, String password) {
        obj.mPassword = password;
    }

    public static void setEmail(ReqLogin obj, String email) {
        obj.mEmail = email;
    }

    public static class Builder {
        private  String mEmail;
        private  String mPassword;

        public Builder() {
        }

        public Builder withEmail(String email) {
            this.mEmail = email;
            return this;
        }
        public Builder withPassword(String password) {
            this.mPassword = password;
            return this;
        }

        /**
         * Each call makes a new ReqLogin, so one Builder can produce several; a value never given
         * to the Builder stays null.
         */
        public ReqLogin  build() {
            ReqLogin login = new ReqLogin();
            setEmail(login, mEmail);
            setPassword(login, mPassword);
            return login;
        }
    }

}
