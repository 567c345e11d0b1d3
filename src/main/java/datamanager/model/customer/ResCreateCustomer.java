package datamanager.model.customer;

import H9.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public, but only id and rules have accessors; rules is private and reached only
 * through getRules and setRules.
 */
public class ResCreateCustomer {
    @b_2("address")
    public Object address;

    @b_2("approval_expiration")
    public Object approvalExpiration;

    @b_2("date_of_birth")
    public Object dateOfBirth;

    @b_2("email")
    public String email;

    @b_2("extra")
    public Extra extra;

    @b_2("id")
    public Integer id;

    @b_2("id_card_number")
    public String idCardNumber;

    @b_2("name")
    public String name;

    @b_2("occupation")
    public Object occupation;

    @b_2("phone")
    public String phone;

    @b_2("status")
    public String status;

    @b_2("token")
    public String token;

    /**
     * Null until set, not an empty list, so check before iterating.
     */
    @b_2("missing_rules")
    public List<MissingRule> missingRules = null;

    @b_2("rules")
    private ArrayList<Rule> rules;

    public Integer getId() {
        return id;
    }

    public ArrayList<Rule> getRules() {
        return rules;
    }

    public void setRules(ArrayList<Rule> rules) {
        this.rules = rules;
    }
}
