/*
 * Handles a failed bio-login upload by reporting to the two listeners held on the HitBIOUploadApi
 * instance it wraps. Both fields are read when the handler runs, and each is skipped when null, so
 * a failure with neither listener set has no effect.
 */
package ai.amani.sdk.service.upload;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.interfaces.BioLoginUploadCallBack;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

/**
 * Failure path for HitBIOUploadApi. The callback receives false, then the error goes to
 * fetchProfileUseCase, tagged "SELFIE".
 */
public final class BioLoginErrorHandler extends Lambda implements Function1 {
   public final HitBIOUploadApi api;

   public BioLoginErrorHandler(HitBIOUploadApi api) {
      super(1);
      this.api = api;
   }

   @Override
   public Object invoke(Object value) {
      // The cast means a non-Throwable argument fails with ClassCastException before either
      // listener is reached.
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      BioLoginUploadCallBack uploadCallBack = this.api.iUploadCallBack;
      if(uploadCallBack != null) {
         uploadCallBack.cb(false);
      }
      FetchProfileInfoToListenerUseCase fetchProfileUseCase = this.api.fetchProfileUseCase;
      if(fetchProfileUseCase != null) {
         // This check only runs when a use case exists, and by then the callback has already
         // received false.
         Intrinsics.checkNotNullExpressionValue(it, "it");
         fetchProfileUseCase.onError(it, "SELFIE");
      }

   }
}
