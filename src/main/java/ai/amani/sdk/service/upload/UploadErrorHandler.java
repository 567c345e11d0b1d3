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
 * Failure path for HitUploadApi. The callback always receives false before the error is passed on.
 */
public final class UploadErrorHandler extends Lambda implements Function1 {
   public final HitUploadApi api;
   public final Map<String, RequestBody> requestBodies;

   public UploadErrorHandler(HitUploadApi api, HashMap requestBodies) {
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
      IUploadCallBack uploadCallBack = this.api.iUploadCallBack;
      if(uploadCallBack != null) {
         uploadCallBack.cb(false);
      }

      FetchProfileInfoToListenerUseCase profileListenerUseCase = this.api.profileListenerUseCase;
      // Throws if the use case is unset. The callback has already received false at that point.
      Intrinsics.checkNotNull(profileListenerUseCase);
      Intrinsics.checkNotNull(it);
      // The label comes from the "type" entry of the request bodies via String.valueOf. It uses
      // the RequestBody's toString(), and a missing entry gives the text "null".
      profileListenerUseCase.onError(it, String.valueOf(this.requestBodies.get("type")));
   }
}
