/*
 * Handles a successful bio-login upload response. It logs the server's result flag, passes that
 * flag to the upload callback, then runs the profile use case with no arguments.
 */
package ai.amani.sdk.service.upload;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.interfaces.BioLoginUploadCallBack;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.model.upload.bio_login.response.ResBioLogin;

@Instrumented
public final class BioLoginResponseHandler extends Lambda implements Function1 {
   public final HitBIOUploadApi api;

   public BioLoginResponseHandler(HitBIOUploadApi api) {
      super(1);
      this.api = api;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ResBioLogin)value);
      return Unit.INSTANCE;
   }

   public final void invoke(ResBioLogin result) {
      // A null response throws here, before anything is logged or reported.
      Intrinsics.checkNotNullParameter(result, "result");
      LogInstrumentation.d(this.api.TAG, "Result of upload: " + result.getResult());
      BioLoginUploadCallBack uploadCallBack = this.api.iUploadCallBack;
      // Unlike the error handler, a null callback throws here rather than being skipped, so the
      // profile use case is never run in that case.
      Intrinsics.checkNotNull(uploadCallBack);
      // The callback gets the server's flag as it is, so a false result here looks the same to the
      // caller as a failed request.
      uploadCallBack.cb(result.getResult());
      FetchProfileInfoToListenerUseCase fetchProfileUseCase = this.api.fetchProfileUseCase;
      if(fetchProfileUseCase != null) {
         fetchProfileUseCase.invoke();
      }

   }
}
