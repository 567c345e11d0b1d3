/*
 * Implements several callback interfaces around one owner object, and each method casts that owner
 * to the type it needs. An instance therefore works only through the interface that matches the
 * owner it was built with. The methods cover an activity result, an RxJava consumer, a future
 * resolver, a camera image listener, an API call transformer, a transport critical section and a
 * cloud-message success listener. No state is shared beyond the owner.
 */
package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ai.amani.sdk.service.upload.HitUploadNFCApi;

import androidx.camera.core.ImageProxy;

import io.reactivex.Single;
import apicalls.ApiSource;
import apicalls.ApiTransformer;

import kotlin.jvm.functions.Function1;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.camera2.internal.ZslControlImpl;

import com.google.android.gms.cloudmessaging.CloudMessage;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.r;
import com.lorvonix.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import logging.Logger;

import java.util.concurrent.atomic.AtomicReference;

import networkmanager.common.Rx.AppRxSchedulers;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CallbackAdapter implements ApiTransformer, Consumer, CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener, OnSuccessListener, ActivityResultCallback, SynchronizationGuard.CriticalSection {

  public final Object owner;

  public CallbackAdapter(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onActivityResult(Object obj) {
    // The result itself is unused, and any activity result leads to the permission dialog.
    ActivityResult result = (ActivityResult) obj;
    ((MainActivity) this.owner).showPermissionDialog();
  }

  @Override
  public void accept(Object obj) {
    HitUploadNFCApi.b((Function1) this.owner, obj);
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    ((AtomicReference) this.owner).set(completer);
    return "Terminate InputBuffer";
  }

  @Override
  public void onImageAvailable(ImageReaderProxy imageReader) {
    ZslControlImpl zslControl = (ZslControlImpl) this.owner;
    zslControl.getClass();
    try {
      // Takes only the newest image and queues a non-null one in the zero-shutter-lag ring buffer.
      // An IllegalStateException from the reader is logged rather than propagated.
      ImageProxy image = imageReader.acquireLatestImage();
      if (image != null) {
        zslControl.imageRingBuffer.enqueue(image);
      }
    } catch (IllegalStateException exception) {
      Logger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + exception.getMessage());
    }
  }

  @Override
  public ApiSource apply(Single apiCall) {
    return ((AppRxSchedulers) this.owner).subscribeOnIoObserveOnMain(apiCall);
  }

  @Override
  public Object execute() {
    ((Uploader) this.owner).clientHealthMetricsStore.resetClientMetrics();
    return null;
  }

  @Override
  public void onSuccess(Object obj) {
    CloudMessage cloudMessage = (CloudMessage) obj;
    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
    firebaseMessaging.getClass();
    // A null message does nothing. Otherwise the message intent goes to r.b before f runs on the
    // messaging instance.
    if (cloudMessage != null) {
      r.b(cloudMessage.intent);
      firebaseMessaging.f();
    }
  }
}
