/*
 * Bridges a Kotlin function to an RxJava Consumer and to the login callback interface, forwarding
 * each value or initialization flag to that function.
 */
package app.amani.callbacks;

import ai.amani.sdk.interfaces.ILoginCallBack;

import app.crashlog.ErrorReporting;
import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class LoginCallbackAdapter implements Consumer, ILoginCallBack {

  public final Function1 callback;

  public LoginCallbackAdapter(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object obj) {
    this.callback.invoke(obj);
  }

  @Override
  public void cb(boolean initialized) {
    // A false flag is first recorded as an exception with the crash reporter, and the callback
    // still receives false afterwards, so a failure reaches both.
    if (!initialized) {
      ErrorReporting.INSTANCE.getReporter().recordException(new Throwable("Amani could not initialized."));
    }
    Boolean bool = initialized;
    this.callback.invoke(bool);
  }
}
