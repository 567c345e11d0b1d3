/*
 * Reads the payload of a JWT-style token and copies two id claims into a customer info object,
 * with one method per model version. Each method splits the token on dots, Base64-decodes the
 * second segment with the URL-safe alphabet, parses it as JSON and reads the ids. A failure while
 * reading the payload is logged and leaves a blank object rather than propagating.
 */
package ai.amani.base.util;

import json.JsonObjectHelper;

import android.util.Base64;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.model.login.CustomerInfoModel;
import datamanager.v2.model.login.CustomerInfoV2;

@Instrumented
public final class TokenDecoder {

    /**
     * Returns null only when the split itself throws, as with a null token. Any later failure is
     * caught by the inner block, so the caller gets a model whose ids were never set.
     */
    public final CustomerInfoModel decode(String JWTEncoded) {
        CustomerInfoModel customerInfoModel = null;
        try {
            String[] splitValue = JWTEncoded.split("\\.");
            customerInfoModel = new CustomerInfoModel();

            try {
                // For a token shaped a.b.c the payload is b. A token with no dot throws here, and
                // the inner catch handles it.
                String body = splitValue[1];
                byte[] decodedBytes = Base64.decode(body, Base64.URL_SAFE);
                String decodedBody = new String(decodedBytes, "UTF-8");

                JsonObjectHelper jsonObject = new JsonObjectHelper(decodedBody);
                customerInfoModel.companyId = jsonObject.getValue("company_id");
                customerInfoModel.customerId = jsonObject.getValue("customer_id");

            } catch (Throwable t) {
                LogInstrumentation.e("My App", "Could not parse malformed JSON: \"\"");
            }

        } catch (Exception e) {
            customerInfoModel = null;
        }
        return customerInfoModel;
    }

    public final CustomerInfoV2 decodeV2Token(String JWTEncoded) {
        CustomerInfoV2 customerInfoV2 = null;
        try {
            String[] splitValue = JWTEncoded.split("\\.");
            CustomerInfoV2 parsedInfo = new CustomerInfoV2();

            try {
                String body = splitValue[1];
                byte[] decodedBytes = Base64.decode(body, Base64.URL_SAFE);
                String decodedBody = new String(decodedBytes, "UTF-8");

                JsonObjectHelper jsonObject = new JsonObjectHelper(decodedBody);
                parsedInfo.setCompanyId(jsonObject.getString("company_id"));
                // In the v2 payload, the profile_id claim fills the customer id.
                parsedInfo.setCustomerId(jsonObject.getString("profile_id"));

            } catch (Throwable t) {
                LogInstrumentation.e("My App", "Could not parse malformed JSON: \"\"");
            }
            customerInfoV2 = parsedInfo;

        } catch (Exception e) {
        }
        return customerInfoV2;
    }

}
