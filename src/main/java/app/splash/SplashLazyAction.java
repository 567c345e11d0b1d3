/*
 * One Kotlin lambda class with three jobs, picked by type. Type 0 dismisses the VPN alert dialog
 * and notifies the splash view model. Type 1 reads a Boolean from a Compose MutableState. Any
 * other type logs a DriverCardToCash analytics event and posts true to the trip view model's
 * booking flag.
 */
package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

import app.extensions.GenericExtensionsKt;
import app.trip3.TripViewModel;

import com.lorvonix.domain.model.uimodel.DriverProfileDTO;
import com.lorvonix.domain.model.uimodel.ProfileUIModel;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The type picks the cast of obj: 0 expects SplashViewModel, 1 expects MutableState, anything else
 * TripViewModel. A mismatched obj fails the cast.
 */
public final class SplashLazyAction implements kotlin.jvm.functions.Function0 {

     // 0 - SplashViewModel, 1 - MutableState state, otherwise TripViewModel
        public final Object obj;

        public SplashLazyAction(final Object obj, int type) {
            this.obj = obj;
            this.type = type;
        }

        public final int type;

      @Override
     public final Object invoke() {
          switch (type) {
             // 0 - SplashViewModel
                case 0 : {
                    final SplashViewModel splashViewModel = (SplashViewModel) obj;

                    // Dismisses the dialog registered under this tag before the view model is told
                    // the alert is gone.
                    splashViewModel.getDialogManager().dismiss("VPN_ENABLED_ALERT_TAG");
                    splashViewModel.onVpnAlertDismissed();
                    return Unit.INSTANCE;
                }

                case 1: {
                    MutableState state = (MutableState) obj;
                     // The state must hold a non-null Boolean: booleanValue() unboxes it, so null
                     // throws NullPointerException. The boxed value itself is returned.
                     Boolean value = (Boolean) state.getValue();
                     value.booleanValue();
                    return value;
                }

                default: {
                    final TripViewModel tripViewModel = (TripViewModel) obj;
                    final Map<String, String> params = new LinkedHashMap<String, String>();
                    ProfileUIModel profileModel;

                    // Parameters are added only when the profile, the driver and the driver id are
                    // all present; otherwise the event is logged with an empty map. For example,
                    // with driver id d1 the map holds driver_id=d1 and then timestamp set to the
                    // current milliseconds, in that insertion order.
                    if ((profileModel = tripViewModel.sessionManager.getProfile()) != null) {
                        String driverId;
                        DriverProfileDTO driverProfile;

                        if ((driverProfile = profileModel.getDriver()) != null &&
                            (driverId = driverProfile.getId()) != null) {
                                params.put("driver_id", driverId);
                                params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        }
                    }

                    tripViewModel.analytics.logEvent("DriverCardToCash", params);
                    // Booking is enabled after logging, whether or not parameters were found.
                    GenericExtensionsKt.postSuccess((androidx.lifecycle.MutableLiveData) tripViewModel.getBookingEnabled(), Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            }
        }
    }
