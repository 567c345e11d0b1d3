/*
 * Handles a failed HitUploadApi upload. It reports false to the callback if one is set, then
 * passes the throwable to the profile listener use case, labelled with the document type read back
 * from the request's "type" body. typeText is shared with NfcUploadErrorHandler.
 */
package ai.amani.sdk.service.upload;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

public final class UploadErrorHandler extends Lambda implements Function1 {
   public final HitUploadApi api;
   /**
    * These are the multipart bodies that were sent, kept so the document type can be recovered
    * when the request fails.
    */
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
      // The use case must be set. If it is not, this throws after the callback has already
      // received false.
      Intrinsics.checkNotNull(profileListenerUseCase);
      Intrinsics.checkNotNull(it);
      profileListenerUseCase.onError(it, typeText(this.requestBodies));
   }

   /** The text of the "type" request body: the document type that was sent. */
   static String typeText(Map<String, RequestBody> requestBodies) {
      // The buffer collects the bytes the request body writes out, which are then decoded as the
      // label.
      Buffer type = new Buffer();
      try {
         // If the map has no "type" entry, get returns null and this throws NullPointerException,
         // which the IOException catch does not handle.
         requestBodies.get("type").writeTo(type);
      } catch (IOException e) {
         // After an IOException, the bytes written before the failure are still returned, which
         // can be an empty string.
         e.printStackTrace();
      }
      // readUtf8 decodes and drains the buffer, so the label is read exactly once.
      return type.readUtf8();
   }
}
