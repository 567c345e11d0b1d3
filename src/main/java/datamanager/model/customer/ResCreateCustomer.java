/*
 * Receives the JSON reply to a customer creation through Gson. Most values sit in public fields,
 * and only id and rules have accessors. Fields typed Object take whatever JSON shape arrives,
 * which Gson turns into a map, list, string, double, boolean or null.
 */
package datamanager.model.customer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResCreateCustomer {
    @SerializedName("address")
    public Object address;

    @SerializedName("approval_expiration")
    public Object approvalExpiration;

    @SerializedName("date_of_birth")
    public Object dateOfBirth;

    @SerializedName("email")
    public String email;

    @SerializedName("extra")
    public Extra extra;

    @SerializedName("id")
    public Integer id;

    @SerializedName("id_card_number")
    public String idCardNumber;

    @SerializedName("name")
    public String name;

    @SerializedName("occupation")
    public Object occupation;

    @SerializedName("phone")
    public String phone;

    @SerializedName("status")
    public String status;

    @SerializedName("token")
    public String token;

    /**
     * Stays null when the reply has no missing_rules key, and holds an empty list when the key
     * holds an empty array.
     */
    @SerializedName("missing_rules")
    public List<MissingRule> missingRules = null;

    @SerializedName("rules")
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
