package datamanager.model.login;

import H9.b_2;

import java.util.List;

/**
 * Login response. Every field, including both lists, is null until set.
 */
public class ResLogin {
   @b_2("available_documents")
   private List<String> mAvailableDocuments;
   @b_2("company_id")
   private String mCompanyId;
   @b_2("email")
   private String mEmail;
   @b_2("groups")
   private List<String> mGroups;
   @b_2("name")
   private String mName;
   @b_2("token")
   private String mToken;



    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here.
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


    /**
     * Keeps the caller's list reference, so later changes to that list are visible through the
     * getter.
     */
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
