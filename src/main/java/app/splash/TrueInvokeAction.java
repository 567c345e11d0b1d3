/*
 * No-argument lambda that forwards true to the wrapped SplashPermissionHandler, which for a type-0
 * handler means the granted path, then returns Unit.
 */
package app.splash;

import kotlin.Unit;

  public final class TrueInvokeAction implements kotlin.jvm.functions.Function0<Unit> {
        public final kotlin.jvm.functions.Function1 callback;

         public TrueInvokeAction(final SplashPermissionHandler callback) {
             this.callback = callback;
          }

        @Override
        public final Unit invoke() {
             callback.invoke(true);
            return Unit.INSTANCE;
        }
    }
