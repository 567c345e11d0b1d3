package ai.amani.sdk.service.upload;

import app.util2.NativeComponentBridge;
import app.util2.UploadBridge;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ai.amani.sdk.interfaces.BioLoginUploadCallBack;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.bio_login.UploadConfiguration;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

import datamanager.model.upload.bio_login.request.DataBioLogin;
import datamanager.model.upload.bio_login.request.ReqBioLogin;
import datamanager.repomanager.upload_bio_login.UploadBioImp;

import java.util.List;

/**
 * Sends one bio-login image. A success goes to iUploadCallBack, and a failure goes to
 * iUploadCallBack as false and to fetchProfileUseCase. The handlers read both fields from this
 * object when they run, not when they are created.
 */
public final class HitBIOUploadApi {
   public final String TAG = "HitBIOUploadApi";
   public FetchProfileInfoToListenerUseCase fetchProfileUseCase;
   public BioLoginUploadCallBack iUploadCallBack;

   // Invokes the given function with the value.
   public static final void dispatchResult(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   // Invokes the given function with the value.
   public static final void dispatchCallback(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Only element 0 of listOfBase64 is sent, so an empty list throws IndexOutOfBoundsException.
    * amount is sent as text, e.g. 3 becomes "3".
    */
   public final void upload(List<String> listOfBase64, String token, int amount, UploadConfiguration uploadConfiguration) {
      int imageType = uploadConfiguration.getType();
      int comparisonAdapter = uploadConfiguration.getComparisonAdapter();
      String attemptId = uploadConfiguration.getAttemptId();
      int source = uploadConfiguration.getSource();
      DataBioLogin dataBioLogin = new DataBioLogin(listOfBase64.get(0), Integer.valueOf(imageType));
      ReqBioLogin reqBioLogin = new ReqBioLogin(Integer.valueOf(comparisonAdapter), CollectionsKt.listOf(dataBioLogin), String.valueOf(amount), Integer.valueOf(source), attemptId);
      this.uploadRequest(reqBioLogin, token);
   }

   /**
    * Any exception thrown while building or sending the request is printed and passed to the
    * failure handler, as a failed upload is. uploadCallBack may be null here, but the success
    * handler then throws.
    */
   public final void request(List<String> listOfBase64, String token, int amount, UploadConfiguration uploadConfiguration, BioLoginUploadCallBack uploadCallBack) {
      Intrinsics.checkNotNullParameter(listOfBase64, "listOfBase64");
      Intrinsics.checkNotNullParameter(token, "token");
      Intrinsics.checkNotNullParameter(uploadConfiguration, "uploadConfiguration");
      // Each request reports through its own holder, so an earlier call that is still pending
      // keeps its own use case and callback.
      this.fetchProfileUseCase = new FetchProfileInfoToListenerUseCase(AmaniEvent.Companion.getEvent());
      this.iUploadCallBack = uploadCallBack;
      HitBIOUploadApi pending = new HitBIOUploadApi();
      pending.fetchProfileUseCase = this.fetchProfileUseCase;
      pending.iUploadCallBack = uploadCallBack;

      try {
         pending.upload(listOfBase64, token, amount, uploadConfiguration);
      } catch (Exception e) {
         e.printStackTrace();
         new BioLoginErrorHandler(pending).invoke(e);
      }
   }

   public final void uploadRequest(ReqBioLogin bioLogin, String bearerToken) {
      UploadBioImp apiService = new UploadBioImp();
      // The token is passed without a scheme, so "Bearer " is prepended here.
      io.reactivex.Single uploadCall = apiService.uploadImage(bioLogin, "Bearer " + bearerToken, "tr");
      BioLoginResponseHandler responseHandler = new BioLoginResponseHandler(this);
      UploadBridge onSuccess = new UploadBridge(responseHandler);
      BioLoginErrorHandler errorHandler = new BioLoginErrorHandler(this);
      uploadCall.subscribe(onSuccess, new NativeComponentBridge(errorHandler));
   }
}
