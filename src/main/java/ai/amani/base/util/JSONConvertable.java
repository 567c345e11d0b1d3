package ai.amani.base.util;

import Oj.m;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

public interface JSONConvertable {
    String toJSON();

    @Instrumented
    final class DefaultImpls {
        /**
         * Serializes the whole object by reflection with a new Gson, so every non-transient field
         * lands in the JSON.
         */
        public static String toJSON(JSONConvertable jSONConvertable) {
            String json = GsonInstrumentation.toJson(new Gson(), jSONConvertable);
            m.e(json, "Gson().toJson(this)");
            return json;
        }
    }
}
