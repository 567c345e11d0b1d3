/*
 * Runs a one-time injection step for an InjectableActivity when its context becomes available, and
 * uses the owner's injected flag to skip any later calls.
 */
package ui.injection;

import android.content.Context;

import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;

public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
   public final InjectableActivity owner;

   public ActivityInjectListener(InjectableActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      if (!owner.injected) {
         // The flag is set before getComponent, so a failing call is not retried, and the cast
         // fails for any owner that is not a VerifyProfileActivity.
         owner.injected = true;
         Object component = owner.getComponent();
         {
           Object injector = component;
           VerifyProfileActivity activity = (VerifyProfileActivity) owner;
           // null check on the injector
           injector.getClass();
         }
      }
   }
}
