/*
 * Lets a Kotlin lambda act as an RxJava Consumer. The kind is stored, but both switch branches
 * invoke the lambda with the same value, so every kind behaves alike.
 */
package app.amani.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import ai.amani.base.util.MasterListService;
import ai.amani.sdk.service.login.HitLoginApi;

import io.reactivex.functions.Consumer;

public final class LoginConsumer implements Consumer {

  public final int kind;

  public final Function1 consumer;

  public LoginConsumer(Lambda lambda, int kind) {
    this.kind = kind;
    // The cast fails with ClassCastException at construction if the lambda is not a Function1.
    this.consumer = (Function1) lambda;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        this.consumer.invoke(obj);
        return;
      default:
        this.consumer.invoke(obj);
        return;
    }
  }
}
