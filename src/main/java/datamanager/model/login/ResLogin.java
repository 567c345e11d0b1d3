/*
 * Holds the login reply: Gson maps each JSON key to its field, and the getters and setters read
 * and write those fields with no checks or copies.
 */
package datamanager.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResLogin {
   /**
    * A key absent from the reply leaves its field null, so a null list differs from an empty list
    * that the server sent.
    */
   @SerializedName("available_documents")
   private List<String> mAvailableDocuments;
   @SerializedName("company_id")
   private String mCompanyId;
   @SerializedName("email")
   private String mEmail;
   @SerializedName("groups")
   private List<String> mGroups;
   @SerializedName("name")
   private String mName;
   @SerializedName("token")
   private String mToken;



    /**
     * Returns the stored list itself, so changes made by the caller show in this object; getGroups
     * behaves the same.
     */
    public List<String> getAvailableDocuments() {
        return mAvailableDocuments;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public String getEmail() {
        return mEmail;
    }

    public List<String> getGroups() {
        return mGroups;
    }

    public String getName() {
        return mName;
    }

    public String getToken() {
        return mToken;
    }


    public void setAvailableDocuments(List<String> availableDocuments) {
        this.mAvailableDocuments = availableDocuments;
    }

    public void setCompanyId(String companyId) {
        this.mCompanyId = companyId;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setGroups(List<String> groups) {
        this.mGroups = groups;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setToken(String token) {
        this.mToken = token;
    }




}
