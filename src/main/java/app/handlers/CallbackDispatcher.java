/*
 * Serves as an RxJava BiFunction for retries and as the fragment callback for captured images.
 * apply treats the owner as an array of classes and pairs each error with its attempt number
 * through RetryAPI. In cb the kind decides the owner's type: kind 2 treats it as a function that
 * receives the bitmap, and every other kind treats it as the selfie capture fragment.
 */
package app.handlers;

import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.IFragmentCallBack;

import android.graphics.Bitmap;

import app.support.CallbackAdapter;
import kotlin.jvm.functions.Function1;




import io.reactivex.functions.BiFunction;

import ui.injection.VerificationResult;
import ui.injection.VerifyProfileViewModel;

import com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment;

import java.io.File;

import networkmanager.common.Rx.RetryAPI;

/**
 * The owner's type depends on which interface is called, and apply and cb each cast it
 * differently.
 */
public final class CallbackDispatcher implements BiFunction, IFragmentCallBack {

  public final int kind;

  public final Object owner;

  public CallbackDispatcher(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    Throwable error = (Throwable) obj;
    Integer attempt = (Integer) obj2;
    return RetryAPI.pairWithAttempt((Class[]) this.owner, error, attempt);
  }

  @Override
  public void cb(Bitmap bitmap, Boolean bool, File file) {
    // Only kind 2 reaches the invoke below, and only with a non-null bitmap. Every other kind
    // returns from the selfie branch.
    switch (kind) {
      case 0:
      default:
        SelfieCaptureFragment selfieCaptureFragment = (SelfieCaptureFragment) this.owner;
        // With a bitmap, loading is shown and the selfie upload starts with a kind 5 callback
        // adapter on the same fragment. Without one, a failed result with UNKNOWN_ERROR is shown.
        if (bitmap != null) {
          selfieCaptureFragment.getViewModel().showLoading();
          Amani.sharedInstance().Selfie().upload(selfieCaptureFragment.requireActivity(), "XXX_SE_0", new CallbackAdapter(selfieCaptureFragment, 5));
        } else {
          selfieCaptureFragment.getViewModel().showResult(false, VerificationResult.UNKNOWN_ERROR);
        }
        return;
      case 2:
        if (bitmap == null) {
          return;
        }
    }
    ((Function1) this.owner).invoke(bitmap);
  }
}
