/*
 * Handles a successful HitUploadApi response and accepts a null response. It stores the
 * recognition ID in the session, reports whether the status is exactly "OK", then runs the profile
 * listener use case.
 */
package ai.amani.sdk.service.upload;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

import datamanager.model.upload.ResUploadSuccess;

public final class UploadSuccessHandler extends Lambda implements Function1 {
   public final HitUploadApi api;

   public UploadSuccessHandler(HitUploadApi api) {
      super(1);
      this.api = api;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ResUploadSuccess)value);
      return Unit.INSTANCE;
   }

   public final void invoke(ResUploadSuccess data) {
      // A null response stores a null recognition ID in the session instead of throwing.
      SessionManager.setRecognitionID(data != null?data.getRecognitionID():null);
      IUploadCallBack uploadCallBack = this.api.iUploadCallBack;
      if(uploadCallBack != null) {
         // With a null response the status is null, so the callback receives false.
         uploadCallBack.cb(Intrinsics.areEqual(data != null?data.getStatus():null, "OK"));
      }

      FetchProfileInfoToListenerUseCase profileListenerUseCase = this.api.profileListenerUseCase;
      // The use case must have been set on the api. Otherwise this throws after the callback has
      // already been told the outcome.
      Intrinsics.checkNotNull(profileListenerUseCase);
      profileListenerUseCase.invoke();
   }
}
