package app.splash;

import Aj.v_2;

  /**
   * This feeds true to the handler and takes its granted branch; it only fits a type-0 handler,
   * whose result is cast to boolean.
   */
  public final class TrueInvokeAction implements Nj.a_2 {
        public final Nj.l_2 $callback;

         public TrueInvokeAction(final SplashPermissionHandler callback) {
             this.$callback = callback;
          }

        @Override
        public final Object invoke() {
             $callback.invoke(true);
            return v_2.a;
        }
    }
