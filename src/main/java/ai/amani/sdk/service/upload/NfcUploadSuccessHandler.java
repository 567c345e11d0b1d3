/*
 * Handles a successful NFC upload response from HitUploadNFCApi. It stores the returned
 * recognition ID in the session, tells the callback whether the status equals "OK", then runs the
 * profile listener use case.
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

public final class NfcUploadSuccessHandler extends Lambda implements Function1 {
   public final HitUploadNFCApi api;

   public NfcUploadSuccessHandler(HitUploadNFCApi api) {
      super(1);
      this.api = api;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ResUploadSuccess)value);
      return Unit.INSTANCE;
   }

   public final void invoke(ResUploadSuccess data) {
      // The response is not null-checked here, unlike UploadSuccessHandler, so a null response
      // throws before the session or callback is touched.
      SessionManager.setRecognitionID(data.getRecognitionID());
      IUploadCallBack uploadCallBack = this.api.getIUploadCallBack();
      if(uploadCallBack != null) {
         // areEqual handles null, so a null status or any text other than exactly "OK" (for
         // example "ok") reports false.
         uploadCallBack.cb(Intrinsics.areEqual(data.getStatus(), "OK"));
      }

      FetchProfileInfoToListenerUseCase profileListenerUseCase = this.api.profileListenerUseCase;
      // This throws if no use case was set, after the callback has already been told the outcome.
      Intrinsics.checkNotNull(profileListenerUseCase);
      profileListenerUseCase.invoke();
   }
}
