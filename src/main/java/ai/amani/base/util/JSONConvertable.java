/*
 * Gives implementers a default toJSON that serializes the whole object with a new Gson instance
 * through the instrumentation wrapper.
 */
package ai.amani.base.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

public interface JSONConvertable {
    default String toJSON() { return DefaultImpls.toJSON(this); }

    @Instrumented
    final class DefaultImpls {
        public static String toJSON(JSONConvertable jSONConvertable) {
            String json = GsonInstrumentation.toJson(new Gson(), jSONConvertable);
            // Fails with an exception if the result is null, so callers always get a non-null
            // string.
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
            return json;
        }
    }
}
