/*
 * Holds one process-wide AmaniEventCallBack in a static field and, when the SDK version is V2,
 * feeds WebSocket messages into it. setListener stores the callback first, then for V2 registers a
 * MessageListener on the shared WebSocketManager; for other versions it only stores the callback.
 * Each incoming message is parsed as JSON and dispatched on its "type" field. A "step_results"
 * message becomes a StepsResult of Result entries passed to stepsResult, a "profile_status"
 * message becomes a ProfileStatus passed to profileStatus, and any other type is ignored. The
 * Companion getter and setter read and write the shared static field, which the selfie uploader
 * also reads to report errors.
 */
package ai.amani.sdk.modules.amani_events;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import json.JsonObjectHelper;

import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.model.amani_events.profile_status.ProfileStatus;
import ai.amani.sdk.model.amani_events.steps_result.Errors;
import ai.amani.sdk.model.amani_events.steps_result.Result;
import ai.amani.sdk.model.amani_events.steps_result.StepsResult;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.v2.model.socket.profile_status.Message;
import datamanager.v2.model.socket.profile_status.ProfileStatusSocketModel;
import datamanager.v2.model.socket.step.StepResultSocketModel;
import datamanager.v2.model.socket.step.with_error.StepResultSocketModelWithError;

import java.util.ArrayList;
import java.util.List;

import networkmanager.v2.MessageListener;
import networkmanager.v2.WebSocketManager;

import org.json.JSONException;

public final class AmaniEvent implements IAmaniEvent {
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every instance and thread, and null until setListener runs; both message branches
     * return early while it is null.
     */
    public static AmaniEventCallBack event;

    @Override
    public void setListener(AmaniEventCallBack event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Companion.setEvent(event);

        // The callback is already stored at this point, so it stays set even when the version
        // check throws.
        AmaniVersion version = Amani.VERSION;
        if (version == null) {
            throw new NullPointerException("Amani Version cannot be null");
        }
        // Only V2 registers a socket listener; any other version falls through the switch with
        // nothing registered.
        switch (version) {
            case V2:
                setSocketListener();
                break;
        }
    }

    @Override
    public void setSocketListener() {
        // The listener reads the callback when each message arrives rather than capturing it here,
        // so a later setListener call with a new callback takes effect without registering again.
        new WebSocketManager().sharedInstance().setListener(new MessageListener() {
            @Override
            public void onMessage(String message) throws JSONException {
                LogInstrumentation.d("AmaniEvent", "Socket message is received ");

                // A null message is dropped before any parsing.
                if (message == null) {
                    return;
                }
                JsonObjectHelper jsonObjectHelper = new JsonObjectHelper(message);
                // The type string selects the branch; only "step_results" and "profile_status"
                // lead to a callback.
                String type = jsonObjectHelper.getString("type");
                Intrinsics.checkNotNullExpressionValue(type, "messageJson.getString(\"type\")");
                if (type.equals("step_results")) {
                    if (AmaniEvent.Companion.getEvent() == null) {
                        return;
                    }
                    // The whole message is deserialized, and its message list holds one entry per
                    // step.
                    StepResultSocketModel stepResultSocketModel = GsonInstrumentation.fromJson(new Gson(), message, StepResultSocketModel.class);
                    Intrinsics.checkNotNullExpressionValue(stepResultSocketModel, "Gson().fromJson(this, T::class.java)");
                    StepResultSocketModel stepResultSocketModel2 = stepResultSocketModel;
                    ArrayList result = new ArrayList();

                    // For example, a message with three steps gives a length of 3 and three Result
                    // objects, added in the same order as the list.
                    int length = stepResultSocketModel2.getMessage().size();

                    for (int i = 0; i < length; i++) {
                        String id = stepResultSocketModel2.getMessage().get(i).getId();
                        String status = stepResultSocketModel2.getMessage().get(i).getStatus();
                        Integer sortOrder = stepResultSocketModel2.getMessage().get(i).getSortOrder();

                        ArrayList listErrors;

                        // Only when this step has an errors field is the whole message parsed a
                        // second time with the with-error model, and its i-th entry supplies the
                        // typed codes and messages. Steps without errors get a null error list,
                        // not an empty one.
                        if (stepResultSocketModel2.getMessage().get(i).getErrors() != null) {
                            StepResultSocketModelWithError stepResultSocketModelWithError = GsonInstrumentation.fromJson(new Gson(), message, StepResultSocketModelWithError.class);
                            Intrinsics.checkNotNullExpressionValue(stepResultSocketModelWithError, "Gson().fromJson(this, T::class.java)");
                            StepResultSocketModelWithError stepResultSocketModelWithError2 = stepResultSocketModelWithError;
                            listErrors = new ArrayList();

                            List<datamanager.v2.model.socket.step.with_error.Error> errors = stepResultSocketModelWithError2.getMessage().get(i).getErrors();
                            Intrinsics.checkNotNull(errors);
                            // Each error becomes an Errors(code, message) in list order, and a
                            // null element makes checkNotNull throw.
                            for (datamanager.v2.model.socket.step.with_error.Error err : errors) {
                                Intrinsics.checkNotNull(err);
                                Integer errorCode = err.getErrorCode();
                                String errorMessage = err.getErrorMessage();
                                Errors errs = new Errors(errorCode, errorMessage);
                                listErrors.add(errs);
                            }
                        } else {
                            listErrors = null;
                        }

                        String title = stepResultSocketModel2.getMessage().get(i).getTitle();
                        Result s = new Result(id, status, sortOrder, listErrors, title);
                        result.add(s);
                    }

                    // The callback is invoked once per message, after every step has been
                    // collected.
                    StepsResult stepsResult = new StepsResult(result);

                    // The callback is read again here rather than reused from the earlier check;
                    // if it became null in between, the assertion below throws.
                    AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
                    Intrinsics.checkNotNull(event);
                    event.stepsResult(stepsResult);

                } else if (type.equals("profile_status")) {

                    if (AmaniEvent.Companion.getEvent() == null) {
                        return;
                    }
                    // The profile name comes from the top level, while AML status, risk and status
                    // come from the nested message, which must be non-null or checkNotNull throws.
                    ProfileStatusSocketModel profileStatusSocketModel = GsonInstrumentation.fromJson(new Gson(), message, ProfileStatusSocketModel.class);
                    Intrinsics.checkNotNullExpressionValue(profileStatusSocketModel, "Gson().fromJson(this, T::class.java)");
                    ProfileStatusSocketModel profileStatusSocketModel2 = profileStatusSocketModel;

                    AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
                    Intrinsics.checkNotNull(event);
                    String profile = profileStatusSocketModel2.getProfile();
                    Message statusMessage = profileStatusSocketModel2.getMessage();
                    Intrinsics.checkNotNull(statusMessage);
                    Boolean amlStatus = statusMessage.getAmlStatus();
                    Integer risk = profileStatusSocketModel2.getMessage().getRisk();
                    String status = profileStatusSocketModel2.getMessage().getStatus();
                    ProfileStatus profileStatus2 = new ProfileStatus(amlStatus, risk, status, profile);
                    event.profileStatus(profileStatus2);

                }
            }

            // These lifecycle callbacks only log; nothing is forwarded to the AmaniEventCallBack.
            @Override
            public void onConnectSuccess() {
                LogInstrumentation.d("AmaniEvent", "Socket is connected ");
            }

            @Override
            public void onConnectFailed() {
                LogInstrumentation.d("AmaniEvent", "Socket is failed ");
            }

            @Override
            public void onClose() {
                LogInstrumentation.d("AmaniEvent", "Socket is closed ");
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public final AmaniEventCallBack getEvent() {
            return AmaniEvent.event;
        }

        public final void setEvent(AmaniEventCallBack amaniEventCallBack) {
            AmaniEvent.event = amaniEventCallBack;
        }

        /**
         * Lets the static Companion field be built with a null marker and behaves exactly like the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
