/*
 * Holds a full customer record as Gson reads it from JSON: identity and contact data, address, AML
 * results, company, risk, status, the customer token and the lists of rules and missing rules.
 * Every field is private with a plain getter and setter, and no method checks or converts a value.
 * Dates and times stay as the strings the server sent, so callers must parse them.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResCustomerDetail {

    /**
     * Parsed into the Address type, unlike the Object-typed address in ResCreateCustomer.
     */
    @SerializedName("address")
    private Address address;

    /**
     * Kept as raw text and not parsed into a date type.
     */
    @SerializedName("aml_last_check")
    private String amlLastCheck;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is missing.
     */
    @SerializedName("aml_status")
    private Boolean amlStatus;

    /**
     * Typed Object, so Gson fills it with a map, list, string, double, boolean or null depending
     * on the JSON; callers must check the runtime type before using it.
     */
    @SerializedName("approval_expiration")
    private Object approvalExpiration;

    @SerializedName("company_id")
    private Integer companyId;

    @SerializedName("company_short_code")
    private String companyShortCode;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("date")
    private String date;

    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("email")
    private String email;

    @SerializedName("extra")
    private Extra extra;

    @SerializedName("gender")
    private String gender;

    @SerializedName("id")
    private Integer id;

    @SerializedName("id_card_number")
    private String idCardNumber;

    @SerializedName("last_status_update")
    private String lastStatusUpdate;

    @SerializedName("name")
    private String name;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("occupation")
    private String occupation;

    /**
     * Typed Object like approvalExpiration and type, so a JSON number here arrives as a Double,
     * not as an Integer or a String.
     */
    @SerializedName("passport_number")
    private Object passportNumber;

    @SerializedName("phone")
    private String phone;

    @SerializedName("photo")
    private String photo;

    /**
     * Stays null when the key is absent, and nothing checks the range of the value.
     */
    @SerializedName("risk")
    private Integer risk;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private Object type;

    /**
     * Read from the JSON key token but kept as customerToken, so the getter is getCustomerToken
     * and not getToken as in UpdatedCustomer.
     */
    @SerializedName("token")
    private String customerToken;

    /**
     * Both lists default to null and stay null when their keys are absent; an empty JSON array
     * gives an empty list, but a missing key gives null.
     */
    @SerializedName("missing_rules")
    private List<MissingRule> missingRules = null;

    /**
     * Declared as ArrayList, the same type that ResCreateCustomer.getRules returns, while
     * UpdatedCustomer uses List.
     */
    @SerializedName("rules")
    private ArrayList<Rule> rules = null;

    public Address getAddress() {
        return address;
    }

    public String getAmlLastCheck() {
        return amlLastCheck;
    }

    public Boolean getAmlStatus() {
        return amlStatus;
    }

    public Object getApprovalExpiration() {
        return approvalExpiration;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyShortCode() {
        return companyShortCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public String getDate() {
        return date;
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

    public String getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getLastStatusUpdate() {
        return lastStatusUpdate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    public List<MissingRule> getMissingRules() {
        return missingRules;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public Object getPassportNumber() {
        return passportNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getRisk() {
        return risk;
    }

    public ArrayList<Rule> getRules() {
        return rules;
    }

    public String getStatus() {
        return status;
    }

    public Object getType() {
        return type;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAmlLastCheck(String amlLastCheck) {
        this.amlLastCheck = amlLastCheck;
    }

    public void setAmlStatus(Boolean amlStatus) {
        this.amlStatus = amlStatus;
    }

    public void setApprovalExpiration(Object approvalExpiration) {
        this.approvalExpiration = approvalExpiration;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyShortCode(String companyShortCode) {
        this.companyShortCode = companyShortCode;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setLastStatusUpdate(String lastStatusUpdate) {
        this.lastStatusUpdate = lastStatusUpdate;
    }

    public void setMissingRules(List<MissingRule> missingRules) {
        this.missingRules = missingRules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPassportNumber(Object passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRisk(Integer risk) {
        this.risk = risk;
    }

    /**
     * Replaces the whole list reference, and later edits to the passed list show through getRules.
     */
    public void setRules(ArrayList<Rule> rules) {
        this.rules = rules;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(Object type) {
        this.type = type;
    }

    
}
