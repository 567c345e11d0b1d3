/*
 * Holds a customer record that Gson reads after an update. It uses the same keys as
 * ResCreateCustomer but narrower types: address is parsed into Address, and date of birth and
 * occupation into strings. All fields are private, and each getter and setter returns or stores
 * the value unchanged.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatedCustomer {

    /**
     * Stays null when the key is missing, but a JSON string or number here makes Gson fail,
     * because Address expects a JSON object.
     */
    @SerializedName("address")
    private Address address;

    /**
     * Still typed Object, so Gson fills it with a map, list, string, double, boolean or null.
     */
    @SerializedName("approval_expiration")
    private Object approvalExpiration;

    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("email")
    private String email;

    @SerializedName("extra")
    private Extra extra;

    @SerializedName("id")
    private Integer id;

    @SerializedName("id_card_number")
    private String idCardNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("occupation")
    private String occupation;

    @SerializedName("phone")
    private String phone;

    @SerializedName("status")
    private String status;

    /**
     * Mapped from the key token with the plain getter getToken, unlike ResCustomerDetail, which
     * keeps the same key as customerToken.
     */
    @SerializedName("token")
    private String token;

    /**
     * Declared as List and not as the ArrayList used in ResCustomerDetail, so passing these rules
     * to setRules there requires wrapping them in a new ArrayList.
     */
    @SerializedName("rules")
    private List<Rule> rules = null;

    /**
     * Null when missing_rules is absent, and empty when the key holds an empty array.
     */
    @SerializedName("missing_rules")
    private List<MissingRule> missingRules = null;

    public Address getAddress() {
        return address;
    }

    public Object getApprovalExpiration() {
        return approvalExpiration;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public Extra getExtra() {
        return extra;
    }

    public Integer getId() {
        return id;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public List<MissingRule> getMissingRules() {
        return missingRules;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhone() {
        return phone;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setApprovalExpiration(Object approvalExpiration) {
        this.approvalExpiration = approvalExpiration;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setMissingRules(List<MissingRule> missingRules) {
        this.missingRules = missingRules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Replaces the list reference, so later edits to the passed list show through getRules.
     */
    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
