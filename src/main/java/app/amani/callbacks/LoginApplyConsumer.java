/*
 * Wraps one Kotlin function so it can serve as both an RxJava Consumer and an RxJava Function:
 * accept discards the function's result, while apply returns it unchanged.
 */
package app.amani.callbacks;

import kotlin.jvm.functions.Function1;

import ai.amani.base.util.MasterListService;
import ai.amani.sdk.service.login.HitLoginApi;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class LoginApplyConsumer implements Consumer, Function {

  public final Function1 consumer;

  public LoginApplyConsumer(Function1 consumer) {
    this.consumer = consumer;
  }

  @Override
  public void accept(Object obj) {
    this.consumer.invoke(obj);
  }

  @Override
  public Object apply(Object obj) {
    return this.consumer.invoke(obj);
  }
}
