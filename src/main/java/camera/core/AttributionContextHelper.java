/*
 * Derives the application context, or the Application object, from any context while keeping the
 * attribution tag on API 30 and later. getApplication walks down the ContextWrapper chain and
 * applies each wrapper's tag to its base context. It stops at the first Application it finds.
 */
package camera.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

/**
 * Helpers that keep a context's attribution tag when deriving the application context.
 */
public final class AttributionContextHelper {
  public static Context getAttributionContext(Context context) {
    Context retContext = context.getApplicationContext();
    // Attribution tags exist only from API 30; on older releases the plain application context is
    // returned.
    if (Build.VERSION.SDK_INT >= 30) {
      String attrTag = AttributionApi.getAttributionTag(context);
      if (attrTag != null) {
        retContext = AttributionApi.createAttribution(retContext, attrTag);
      }
    }
    return retContext;
  }

  public static Application getApplication(Context context) {
    Context applicationContext = getAttributionContext(context);
    // Returns null once a context that is not a ContextWrapper is reached before any Application.
    while (applicationContext instanceof ContextWrapper) {
      if (applicationContext instanceof Application) {
        return (Application) applicationContext;
      }

      ContextWrapper appContextWrapper = (ContextWrapper) applicationContext;
      applicationContext = appContextWrapper.getBaseContext();
      if (Build.VERSION.SDK_INT >= 30) {
        String attrTag = AttributionApi.getAttributionTag(appContextWrapper);
        if (attrTag != null) {
          applicationContext = AttributionApi.createAttribution(applicationContext, attrTag);
        }
      }
    }
    return null;
  }

  /**
   * Holds the API 30 calls, which are only reached behind the version checks above.
   */
  public static final class AttributionApi {
    public static Context createAttribution(Context context, String attrTag) {
      return context.createAttributionContext(attrTag);
    }

    public static String getAttributionTag(Context context) {
      return context.getAttributionTag();
    }
  }
}
