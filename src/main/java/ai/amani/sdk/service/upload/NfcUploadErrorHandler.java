package ai.amani.sdk.service.upload;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Failure path for HitUploadNFCApi. As in UploadErrorHandler, the callback receives false before
 * the error is passed on.
 */
public final class NfcUploadErrorHandler extends Lambda implements Function1 {
   public final HitUploadNFCApi api;
   public final Map<String, RequestBody> requestBodies;

   public NfcUploadErrorHandler(HitUploadNFCApi api, HashMap requestBodies) {
      super(1);
      this.api = api;
      this.requestBodies = requestBodies;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      IUploadCallBack uploadCallBack = this.api.getIUploadCallBack();
      if(uploadCallBack != null) {
         uploadCallBack.cb(false);
      }
      FetchProfileInfoToListenerUseCase profileListenerUseCase = this.api.profileListenerUseCase;
      Intrinsics.checkNotNull(profileListenerUseCase);
      Intrinsics.checkNotNull(it);
      // The label is the text of the "type" request body, the document type that was sent.
      profileListenerUseCase.onError(it, UploadErrorHandler.typeText(this.requestBodies));
   }
}
