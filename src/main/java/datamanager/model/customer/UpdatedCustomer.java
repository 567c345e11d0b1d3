package datamanager.model.customer;

import H9.b_2;

import java.util.List;

/**
 * Shares keys with ResCustomerDetail, but keeps the "token" value in a field named token, read
 * with getToken, where ResCustomerDetail uses customerToken.
 */
public class UpdatedCustomer {

    @b_2("address")
    private Address address;

    /**
     * Typed as Object, so the stored value's class is not fixed; check it before casting.
     */
    @b_2("approval_expiration")
    private Object approvalExpiration;

    @b_2("date_of_birth")
    private String dateOfBirth;

    @b_2("email")
    private String email;

    @b_2("extra")
    private Extra extra;

    @b_2("id")
    private Integer id;

    @b_2("id_card_number")
    private String idCardNumber;

    @b_2("name")
    private String name;

    @b_2("occupation")
    private String occupation;

    @b_2("phone")
    private String phone;

    @b_2("status")
    private String status;

    @b_2("token")
    private String token;

    /**
     * Declared as List, while ResCustomerDetail and ResCreateCustomer declare rules as ArrayList,
     * so a list from here cannot go to their setRules without first copying it into an ArrayList.
     */
    @b_2("rules")
    private List<Rule> rules = null;

    /**
     * Both lists start null rather than empty; check before iterating.
     */
    @b_2("missing_rules")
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
