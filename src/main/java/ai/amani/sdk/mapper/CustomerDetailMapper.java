/*
 * Translates customer profile responses from two backend models, the older ResCustomerDetail and
 * the v2 ResProfileDetail, into the single CustomerDetailResult the SDK exposes. Both overloads
 * walk the missing rules and the rules with their nested errors, drop null entries, and pass the
 * profile fields by position into the result constructor. They differ in null handling and
 * coverage. The older overload expects non-null rule lists and fills fields it lacks with empty
 * strings or false. The v2 overload tolerates null lists and carries adapter, identifier, reject
 * reason and verification flags over.
 */
package ai.amani.sdk.mapper;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.model.customer.CustomerDetailResult;

import datamanager.model.customer.Errors;
import datamanager.model.customer.MissingRule;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.customer.Rule;
import datamanager.v2.model.profile.detail.response.ResProfileDetail;

import java.util.ArrayList;
import java.util.List;

public final class CustomerDetailMapper {

    public static final CustomerDetailMapper INSTANCE = new CustomerDetailMapper();

    public static CustomerDetailResult asSDKModel(ResCustomerDetail detail) {
        Intrinsics.checkNotNullParameter(detail, "<this>");
        ArrayList missingRulesList = new ArrayList();
        // Neither list is checked before size(), so a response with a null missing-rules or rules
        // list throws a NullPointerException.
        int size = detail.getMissingRules().size();
        for (int i = 0;i < size;i++) {
            MissingRule missingRule = (MissingRule)detail.getMissingRules().get(i);
            if (missingRule != null) {
                // This model has no adapter, so it is set to "". The numeric id becomes text
                // through String.valueOf, so 7 turns into "7".
                missingRulesList.add(new ai.amani.sdk.model.customer.MissingRule("", missingRule.documentClasses, String.valueOf(missingRule.id), missingRule.phase, missingRule.sortOrder, missingRule.title));
            }
        }
        ArrayList rulesList = new ArrayList();
        int size2 = detail.getRules().size();
        for (int ruleIndex = 0; ruleIndex < size2; ++ruleIndex) {
            Rule rule = (Rule)detail.getRules().get(ruleIndex);
            // Null rules are skipped, so the result can hold fewer rules than the response.
            if (rule == null) continue;
            ArrayList errorsList = new ArrayList();
            List<Errors> ruleErrors = rule.getErrors();
            // A null errors list gives the rule an empty error list instead of failing.
            if (ruleErrors != null) {
                int size3 = ruleErrors.size();
                for (int errorIndex = 0; errorIndex < size3; ++errorIndex) {
                    Errors errors = ruleErrors.get(errorIndex);
                    if (errors == null) continue;
                    errorsList.add(new ai.amani.sdk.model.customer.Error(errors.getErrorCode(), errors.getErrorMessage()));
                }
            }
            // Adapter and identifier are filled with "" and the boolean argument with false, as
            // this response model supplies no value for them.
            rulesList.add(new ai.amani.sdk.model.customer.Rule("", rule.getAttempt(), rule.getDocumentClasses(), errorsList, String.valueOf(rule.getId()), rule.getPhase(), rule.getSortOrder(), rule.getStatus(), rule.getTitle(), false, ""));
        }
        // The reject reason becomes "", the argument after the AML status is null, and both
        // verification flags are false for this model.
        return new CustomerDetailResult(detail.getAddress(), detail.getDateOfBirth(), detail.getEmail(), detail.getGender(), String.valueOf(detail.getId()), detail.getIdCardNumber(), detail.getName(), detail.getNationality(), detail.getOccupation(), detail.getPhone(), detail.getPhoto(), "", detail.getRisk(), rulesList, detail.getStatus(), detail.getAmlStatus(), null, missingRulesList, false, false);
    }

    /**
     * Every list read here is null-checked, so a response without rules or missing rules produces
     * empty lists.
     */
    public static CustomerDetailResult asSDKModel(ResProfileDetail detail) {
        Intrinsics.checkNotNullParameter(detail, "<this>");
        ArrayList missingRulesList = new ArrayList();
        List<datamanager.v2.model.profile.detail.response.MissingRule> missingRules = detail.getMissingRules();
        if (missingRules != null) {
            int size = missingRules.size();
            for (int i = 0; i < size; ++i) {
                datamanager.v2.model.profile.detail.response.MissingRule missingRule = missingRules.get(i);
                if (missingRule == null) continue;
                missingRulesList.add(new ai.amani.sdk.model.customer.MissingRule(missingRule.getAdapter(), missingRule.getDocumentClasses(), missingRule.getId(), missingRule.getPhase(), missingRule.getSortOrder(), missingRule.getTitle()));
            }
        }
        ArrayList rulesList = new ArrayList();
        List<datamanager.v2.model.profile.detail.response.Rule> rules = detail.getRules();
        if (rules != null) {
            int size = rules.size();
            for (int i = 0; i < size; ++i) {
                datamanager.v2.model.profile.detail.response.Rule rule = rules.get(i);
                if (rule == null) continue;
                ArrayList errorsList = new ArrayList();
                List<datamanager.v2.model.profile.detail.response.Error> errors = rule.getErrors();
                if (errors != null) {
                    int size2 = errors.size();
                    for (int j = 0; j < size2; ++j) {
                        datamanager.v2.model.profile.detail.response.Error error = errors.get(j);
                        if (error == null) continue;
                        errorsList.add(new ai.amani.sdk.model.customer.Error(error.getErrorCode(), error.getErrorMessage()));
                    }
                }
                // Unlike the older overload, adapter and identifier come from the response, and
                // the id is passed without conversion.
                rulesList.add(new ai.amani.sdk.model.customer.Rule(rule.getAdapter(), rule.getAttempt(), rule.getDocumentClasses(), errorsList, rule.getId(), rule.getPhase(), rule.getSortOrder(), rule.getStatus(), rule.getTitle(), false, rule.getIdentifier()));
            }
        }
        // A missing verification flag is read as false, so callers cannot tell null from false.
        Boolean emailVerified = detail.getEmailVerified();
        Boolean phoneVerified = detail.getPhoneVerified();
        return new CustomerDetailResult(detail.getAddress(), detail.getBirthdate(), detail.getEmail(), detail.getGender(), detail.getId(), detail.getIdCardNumber(), detail.getName(), detail.getNationality(), detail.getOccupation(), detail.getPhone(), detail.getPhoto(), detail.getRejectReason(), detail.getRisk(), rulesList, detail.getStatus(), detail.getAmlStatus(), null, missingRulesList, Boolean.valueOf(emailVerified != null ? emailVerified.booleanValue() : false), Boolean.valueOf(phoneVerified != null ? phoneVerified.booleanValue() : false));
    }

}
