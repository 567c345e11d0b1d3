/*
 * Adapts one stored object either to an RxJava consumer or to a CallbackToFutureAdapter resolver,
 * and the constructor's kind decides what that object is. As a consumer it passes each value,
 * together with the stored function, to HitLoginApi.b. As a resolver it either parks the completer
 * for later completion or runs a completer job on the camera control's executor, and it returns a
 * debug label for the future.
 */
package app.amani.callbacks;

import kotlin.jvm.functions.Function1;

import androidx.camera.core.CameraControl;
import camerainternal.CompleterRunnable;

import ai.amani.sdk.service.login.HitLoginApi;

import constants.NoValue;

import io.reactivex.functions.Consumer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class AttachableCompleter implements Consumer, CallbackToFutureAdapter.Resolver {

  public final int kind;

  public final Object state;

  public AttachableCompleter() {
    // Kind 4 has no case in attachCompleter, so this form takes the default branch there.
    this.kind = 4;
    this.state = NoValue.INSTANCE;
  }

  public AttachableCompleter(Object source, int kind) {
    this.kind = kind;
    this.state = source;
  }

  @Override
  public void accept(Object obj) {
    HitLoginApi.b((Function1) this.state, obj);
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    switch (kind) {
      case 1:
        ((AtomicReference) this.state).set(completer);
        return "Data closed";
      case 2:
        ((androidx.camera.view.e) this.state).k.set(completer);
        return "textureViewImpl_waitForNextFrame";
      default:
        CameraControl owner = (CameraControl) this.state;
        // getClass() throws NullPointerException when the state is null, before any job is built.
        owner.getClass();
        CompleterRunnable job = new CompleterRunnable(owner, completer, 0);
        owner.executor.execute(job);
        return "updateSessionConfigAsync";
    }
  }
}
