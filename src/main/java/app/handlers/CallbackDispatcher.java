package app.handlers;

import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.IFragmentCallBack;

import android.graphics.Bitmap;

import app.support.UploadCallbacks;
import kotlin.jvm.functions.Function1;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbRegistrar;
import breadcrumbs.BreadcrumbRegistrarImpl;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.SynchronizedCaptureSessionOpener;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;

import io.reactivex.functions.BiFunction;

import ui.injection.VerificationResult;
import ui.injection.VerifyProfileViewModel;

import com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment;

import java.io.File;

import networkmanager.common.Rx.RetryAPI;

/**
 * The owner's type depends on which interface is called, and apply, registerHandler, resetIfOpened
 * and cb each cast it differently.
 */
public final class CallbackDispatcher implements BiFunction, BreadcrumbRegistrar, IFragmentCallBack, SynchronizedCaptureSessionOpener.Callback {

  public final int kind;

  public final Object owner;

  public CallbackDispatcher(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    Throwable th = (Throwable) obj;
    Integer num = (Integer) obj2;
    return RetryAPI.a((Class[]) this.owner, th, num);
  }

  @Override
  public final void registerHandler(BreadcrumbHandler handler) {
    AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.owner;
    // The lock on the proxy keeps the source check and the registration together. The handler is
    // remembered only while the source is a BreadcrumbRegistrarImpl, but it is registered with the
    // current source every time.
    synchronized (proxy) {
      if (proxy.breadcrumbSource instanceof BreadcrumbRegistrarImpl) {
        proxy.breadcrumbHandlers.add(handler);
      }
      proxy.breadcrumbSource.registerHandler(handler);
    }
  }

  public void resetIfOpened() {
    CaptureSession session = (CaptureSession) this.owner;
    // The state is checked under sessionLock, so it cannot change before the requests are issued.
    // Requests are issued only in the OPENED state.
    synchronized (session.sessionLock) {
      if (session.state == CaptureSession.State.OPENED) {
        session.issueRepeatingCaptureRequests(session.sessionConfig);
      }
    }
  }

  @Override
  public void cb(Bitmap bitmap, Boolean bool, File file) {
    // Kind 2 forwards non-null bitmaps to the owner as a Function1. Every other kind runs the
    // selfie branch and returns. The Boolean and the file are not read.
    switch (kind) {
      case 0:
      default:
        SelfieCaptureFragment selfieCaptureFragment = (SelfieCaptureFragment) this.owner;
        if (bitmap != null) {
          selfieCaptureFragment.viewModel().loading().show();
          Amani.sharedInstance().Selfie().upload(selfieCaptureFragment.requireActivity(), "XXX_SE_0", new UploadCallbacks(selfieCaptureFragment, 5));
        } else {
          // A null bitmap reports UNKNOWN_ERROR and no upload is made.
          VerifyProfileViewModel.showResult$default(selfieCaptureFragment.viewModel(), false, VerificationResult.UNKNOWN_ERROR, 3);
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
