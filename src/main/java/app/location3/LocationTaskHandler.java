/*
 * Plays two roles through one untyped callback field. As a task continuation, a() copies a
 * finished task's outcome into the o7.h stored there: the Location from k() when o() is true,
 * otherwise the exception from j(). requestLocation instead treats the field as a Ta.a_2 provider.
 * Under the provider's lock it checks the update request and maps its priority to the network
 * provider name. It asks the provider's a to request updates, falling back to its b when that call
 * throws a reflection error. Finally it passes the request to qb.c_2.e().c.
 */
package app.location3;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import java.lang.reflect.InvocationTargetException;

public final class LocationTaskHandler implements o7.a_2 {
    public Object callback;

    @Override // o7.a_2
    public Object a(Task task) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        // o() chooses the branch; in the other branch getClass() on the exception acts as a null
        // check before it is forwarded.
        if (task.o()) {
            ((o7.h) this.callback).d((Location) task.k());
            return null;
        }
        Exception exception = task.j();
        exception.getClass();
        ((o7.h) this.callback).c(exception);
        return null;
    }

    public void requestLocation(Ha.a_2 requestHolder) {
        // A holder without an updates request is logged and dropped; neither the provider nor
        // qb.c_2 sees it.
        if (requestHolder.a == null) {
            hb.d_2.e("NLPProvider", "locationRequest is invalid");
            return;
        }
        hb.d_2.e("NLPProvider", "requestLocation, LocationRequest is " + requestHolder.a.getLocationRequest());
        Ta.a_2 provider = (Ta.a_2) this.callback;
        RequestLocationUpdatesRequest updatesRequest = requestHolder.a;
        Ia.f listener = requestHolder.b;
        // Locking the provider object serializes this request with other code that synchronizes on
        // the same provider.
        synchronized (provider) {
            String errorMessage = null;
            if (updatesRequest != null && listener != null) {
                LocationRequest locationRequest = updatesRequest.getLocationRequest();
                if (locationRequest != null) {
                    int priority = locationRequest.getPriority();
                    String providerName;
                    // Only priorities 100, 102, 104 and 300 map to "network". Any other value, for
                    // example 105, leaves the name empty, so the provider is never called, yet the
                    // request still reaches qb.c_2 after the block.
                    if (priority != 100 && priority != 102 && priority != 104 && priority != 300) {
                        providerName = "";
                    } else {
                        providerName = "network";
                    }
                    if (!TextUtils.isEmpty(providerName)) {
                        // Math.min against the type's maximum never lowers an ordinary value: an
                        // interval of 5000 stays 5000.
                        long interval = Math.min(locationRequest.getInterval(), Long.MAX_VALUE);
                        float displacement = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
                        // Reflection failures fall back to the direct request below.
                        boolean fallback = false;
                        try {
                            provider.a(listener, locationRequest, providerName, interval, displacement);
                        } catch (ClassNotFoundException e) {
                            hb.d_2.c("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException");
                            fallback = true;
                        } catch (IllegalAccessException e) {
                            hb.d_2.c("NativeNetworkProvider", "requestLocationByNative IllegalAccessException");
                            fallback = true;
                        } catch (InstantiationException e) {
                            hb.d_2.c("NativeNetworkProvider", "requestLocationByNative InstantiationException");
                            fallback = true;
                        } catch (NoSuchMethodException e) {
                            hb.d_2.c("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException");
                            fallback = true;
                        } catch (InvocationTargetException e) {
                            hb.d_2.c("NativeNetworkProvider", "requestLocationByNative InvocationTargetException");
                            fallback = true;
                        } catch (SecurityException e) {
                            errorMessage = "requestLocationByNative SecurityException";
                        } catch (Exception e) {
                            errorMessage = "requestLocationByNative other exception";
                        }
                        if (fallback) {
                            provider.b(providerName, interval, displacement, listener);
                        }
                    }
                } else {
                    errorMessage = "requestLocationFromNative, illegal argument";
                }
            } else {
                errorMessage = "requestLocationFromNative, illegal argument";
            }
            // A missing listener or LocationRequest ends here with a logged message and no
            // provider call.
            if (errorMessage != null) {
                hb.d_2.c("NativeNetworkProvider", errorMessage);
            }
        }
        // Runs for every holder that passed the first null check, whether or not the provider call
        // succeeded, because it sits outside the synchronized block.
        qb.c_2.e().c(requestHolder.a);
    }
}
