package ui.injection;

import android.content.Context;

import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;

/**
 * Registered by the InjectableActivity constructor; injects the owner when its context becomes
 * available.
 */
public final class ActivityInjectListener implements I.b_2 {
   public final InjectableActivity owner;

   public ActivityInjectListener(InjectableActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void a(Context context) {
      // The owner's flag stops a repeated callback from injecting twice. The cast fails unless the
      // owner is a VerifyProfileActivity.
      if (!owner.injected) {
         owner.injected = true;
         Object component = owner.g();
         {
           VerifyProfileActivityInjector injector = (VerifyProfileActivityInjector) component;
           VerifyProfileActivity activity = (VerifyProfileActivity) owner;
           // null check on the injector
           injector.getClass();
         }
      }
   }
}
