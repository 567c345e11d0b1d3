/*
 * Converts the SDK's customer-detail results and failures into the event models handed to callers.
 * asAmaniEventType folds a raw type string into a coarse category, and asStepsResult and
 * asProfileStatus copy parts of a CustomerDetailResult into step and profile models. asAmaniError
 * turns a Throwable into an AmaniError. The methods are static and keep no state, so they can be
 * called in any order.
 */
package ai.amani.sdk.mapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.amani_events.profile_status.ProfileStatus;
import ai.amani.sdk.model.amani_events.steps_result.Errors;
import ai.amani.sdk.model.amani_events.steps_result.Result;
import ai.amani.sdk.model.amani_events.steps_result.StepsResult;
import ai.amani.sdk.model.customer.CustomerDetailResult;
import ai.amani.sdk.model.customer.Rule;
import ai.amani.sdk.service.upload.ErrorConstants;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import networkmanager.common.exception.ApiException;
import networkmanager.common.exception.ErrorBody;
import networkmanager.common.exception.NoConnectivityException;

@Instrumented
public final class AmaniEventMapper {

    public static final AmaniEventMapper INSTANCE = new AmaniEventMapper();

    /**
     * Matching is case-sensitive and "ID" is tested before "SE", so "ID_SELFIE" maps to "ID",
     * "SELFIE_1" to "SELFIE", "id_front" is returned unchanged, and null becomes an empty string.
     */
    public static String asAmaniEventType(String type) {
        if (type == null) {
            return "";
        } else if (StringsKt.contains(type, "ID", false)) {
            return "ID";
        } else if (StringsKt.contains(type, "SE", false)) {
            return "SELFIE";
        } else {
            return type;
        }
    }

    /**
     * Builds one Result per rule in list order. For two rules where the first has one error, the
     * StepsResult holds two Results with one and zero errors. A null rules list, a null errors
     * list on any rule, or a null error entry makes the checks below throw a NullPointerException;
     * none of them is skipped.
     */
    public static StepsResult asStepsResult(CustomerDetailResult result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        ArrayList<Result> stepsResultList = new ArrayList<>();
        List<Rule> rules = result.getRules();
        Intrinsics.checkNotNull(rules);
        int size = rules.size();
        for (int i = 0; i < size; i++) {
            // A fresh list per rule keeps one rule's errors out of the next Result.
            ArrayList errorsList = new ArrayList();
            Iterable errors = ((Rule)result.getRules().get(i)).getErrors();
            Intrinsics.checkNotNull(errors);
            for (Object element : errors) {
                ai.amani.sdk.model.customer.Error error = (ai.amani.sdk.model.customer.Error)element;
                Intrinsics.checkNotNull(error);
                Integer errorCode = error.getErrorCode();
                Object errorMessage = error.getErrorMessage();
                errorsList.add(new Errors(errorCode, errorMessage));
            }
            String id = ((Rule)result.getRules().get(i)).getId();
            stepsResultList.add(new Result(id, ((Rule)result.getRules().get(i)).getStatus(), ((Rule)result.getRules().get(i)).getSortOrder(), errorsList, ((Rule)result.getRules().get(i)).getTitle()));
        }
        return new StepsResult(stepsResultList);
    }

    /**
     * Copies only the AML status, risk, status and id; rules and personal fields are not carried
     * over.
     */
    public static ProfileStatus asProfileStatus(CustomerDetailResult result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        return new ProfileStatus(result.getAmlStatus(), result.getRisk(), result.getStatus(), result.getId());
    }

    /**
     * A null throwable yields a default AmaniError, not the general-exception constant.
     */
    public static AmaniError asAmaniError(Throwable throwable) {
        AmaniError amaniError;
        if (throwable == null) {
            return new AmaniError();
        }
        if (throwable instanceof ApiException) {
            // Stays "Empty" when the body is null or is not valid ErrorBody JSON, since both
            // failures throw inside the try and land in the catch.
            String errorDetail = "Empty";
            try {
                String errorBody = ((ApiException)throwable).getErrorBody();
                Intrinsics.checkNotNullExpressionValue(errorBody, "this.errorBody");
                Object fromJson = GsonInstrumentation.fromJson(new Gson(), errorBody, ErrorBody.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(this, T::class.java)");
                errorDetail = ((ErrorBody)(fromJson)).getDetail();
            }
            catch (Exception exception) {
                // An unreadable error body keeps the default detail.
            }
            // Pairs the exception's own error code with the detail parsed from its body.
            amaniError = new AmaniError(((ApiException)throwable).getErroCode(), errorDetail);
        }
        else if (throwable instanceof NoConnectivityException) {
            // Connectivity and TLS handshake failures map to fixed constants; every other
            // throwable falls through to the general constant.
            amaniError = ErrorConstants.Companion.getNO_CONNECTIVITY_EXCEPTION();
        }
        else if (throwable instanceof SSLHandshakeException) {
            amaniError = ErrorConstants.Companion.getSSL_HANDSHAKE_ERROR();
        }
        else {
            amaniError = ErrorConstants.Companion.getGENERAL_EXCEPTION();
        }
        return amaniError;
    }

}
