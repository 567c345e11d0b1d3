/*
 * Kotlin Function1 that handles two unrelated callbacks, picked by type. Type 0 takes a Boolean.
 * If it is true, the handler launches a location permission request when a permission is missing,
 * or reports LocationPermission.ALWAYS straight to an ApplicationCallbackDispatcher. If it is
 * false, the handler finishes the activity or asks for notification permission, depending on the
 * LocationPermission held in view. Any other type takes a clicked View from the cancel-reasons
 * dialog and submits a cancel-subscription request for the first selected reason. Both branches
 * return Unit.
 */
package app.splash;

import kotlin.Unit;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import app.dispatch.ApplicationCallbackDispatcher;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.overlay.CallbackAdapter;
import app.overlay.LocationPermission;
import app.overlay.OverlayPermissionChecker;
import cancel.reason.ui.CancelReasonsDialogFragment;
import cancel.reason.ui.CancelResultHandler;
import cancel.reason.ui.CancelSubscriptionInvoker;
import cancel.reason.ui.CancelSubscriptionViewModel;
import cancel.reason.ui.CancelSuccessHandler;

import com.lorvonix.domain.model.parammodel.CancelSubscriptionParams;
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason;
import com.lorvonix.ui.splash.SplashActivity;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public final class SplashPermissionHandler implements kotlin.jvm.functions.Function1 {
   // 0 - SplashActivity, otherwise CancelReasonsDialogFragment
    public final Object host;
    /**
     * For type 0, the LocationPermission read on denial. For other types, the View whose keyboard
     * is hidden.
     */
    public final Object view;

    public SplashPermissionHandler(int type, final Object host, Object view) {
        this.host = host;
        this.view = view;
        this.type = type;
    }

    public final int type;

@Override
public final Object invoke(Object result) {
        switch (type) {
            case 0 : {
                // Unboxing cast: result must be a non-null Boolean.
                boolean isGranted = (boolean) result;
                final SplashActivity splashActivity = (SplashActivity) host;

                if (isGranted) {
                    final OverlayPermissionChecker permissionOperator = splashActivity.permissionOperator;
                    // Kotlin lateinit guard: an unset permissionOperator throws
                    // UninitializedPropertyAccessException, so the throw null after it never runs.
                    if (permissionOperator == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("permissionOperator");
                        throw null;
                    }

                    final androidx.activity.result.ActivityResultRegistry registry = splashActivity.getActivityResultRegistry();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registry, "<get-activityResultRegistry>(...)");
                    final ApplicationCallbackDispatcher callback = new ApplicationCallbackDispatcher(splashActivity, 1);
                    String[] permissions;
                    // From API 29 (Q), background location is a separate permission, so it is
                    // listed along with fine location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
                    } else {
                        permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                    }
                    int index = 0;

                    // Stops at the first missing permission and launches one request for the whole
                    // list, including entries already granted. For example, on API 29 with fine
                    // location held but background location missing, the loop reaches index 1,
                    // launches both, and returns without calling the dispatcher directly.
                    for (int count = permissions.length; index < count; ++index) {
                        String it = permissions[index];
                        if (!permissionOperator.hasPermission(it)) {
                            // The launcher's result reaches the dispatcher through
                            // CallbackAdapter.
                            registry.register("request_location",
                                new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new CallbackAdapter(callback, 0)).
                                launch(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                    ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}
                                    : new String[]{"android.permission.ACCESS_FINE_LOCATION"});

                            return Unit.INSTANCE;
                        }
                    }

                    // Reached only when every listed permission is already held.
                    callback.invoke(LocationPermission.ALWAYS);
                } else {
                    if (isGranted) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // In the denial branch, view must be a LocationPermission. Ordinal 1 finishes
                    // the activity; any other state moves on to notification permission.
                    LocationPermission currentState = (LocationPermission) view;

                    // branch indices come from the Kotlin when-mapping table
                    switch (currentState.ordinal() + 1) {
                        case 2:
                            splashActivity.finish();
                            break;
                        default:
                            splashActivity.requestNotificationPermission();
                            break;
                    }
                }

                return Unit.INSTANCE;
            }

            default : {
                View clickedView = (View) result;
                // Kotlin null check on the clicked view: null throws.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedView, "it");

                final CancelReasonsDialogFragment fragment = (CancelReasonsDialogFragment) host;
                final BaseBundle args = fragment.getArguments();
                // Without arguments, or without a plan code, the click does nothing.
                if (args == null) return Unit.INSTANCE;

                final String currentPlanCode = args.getString("ARG_SUBSCRIPTION_PLAN_CODE");
                if (currentPlanCode == null) return Unit.INSTANCE;

                final Context context = fragment.requireContext();
                // The keyboard is hidden for the view passed at construction, not for the clicked
                // view.
                ViewExtensionsKt.hideKeyboard(context, (View) view);
                final CancelSubscriptionViewModel viewModel = fragment.getViewModel();

                // first reason the user has selected
                CancelSubscriptionReason selectedReason = null;
                // Only the first selected reason is used, even when several are marked.
                final Iterator iterator = ((Iterable) viewModel.getReasons()).iterator();
                while (iterator.hasNext()) {
                    final CancelSubscriptionReason candidate = (CancelSubscriptionReason) iterator.next();
                    if (candidate.isSelected()) {
                        selectedReason = candidate;
                        break;
                    }
                }

                // With no selected reason, no loading overlay is shown and no request is sent.
                if (selectedReason != null) {
                    viewModel.getOverlayManager().showLoading();
                    // The request pairs the reason id with the plan code from the arguments and
                    // the free text held by the view model.
                    final CancelSubscriptionParams params = new CancelSubscriptionParams(
                            selectedReason.getId(), currentPlanCode, viewModel.getOtherText());
                    ExecuteExtensionsKt.executeWithDefaults(viewModel, new CancelSubscriptionInvoker(viewModel, params, null),
                            new CancelSuccessHandler(viewModel, null), new CancelResultHandler(viewModel, null),
                            null, false, 24);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
