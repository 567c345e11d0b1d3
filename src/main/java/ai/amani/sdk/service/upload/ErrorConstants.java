/*
 * Holds a shared set of AmaniError values, each a numeric code with a message, built once when the
 * class loads. The static fields are public and mutable. Companion offers a getter and a
 * null-rejecting setter for each one, so a caller can replace a message for every later reader.
 * SSL_CERTIFICATE_EXCEPTION is the exception: it is a final AmaniException, not an AmaniError, and
 * has only a getter. The codes are not unique, so callers must tell errors apart by instance or
 * message, not by code.
 */
package ai.amani.sdk.service.upload;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.exception.AmaniException;

public final class ErrorConstants {

   /**
    * The single Companion instance is the way to reach the accessors. It is assigned first in the
    * static block, before any error value.
    */
   public static final Companion Companion;
   /**
    * These fields are not final so that the Companion setters can replace them. Writing a field
    * directly skips the setters' null check.
    */
   public static AmaniError MRZ_RESULT_ERROR;
   public static AmaniError SELFIE_NULL_ERROR;
   public static AmaniError ID_NULL_ERROR;
   public static AmaniError NFC_NULL_ERROR;
   public static AmaniError DOCUMENT_NULL_ERROR;
   public static AmaniError DOCUMENT_VERSION_NULL_ERROR;
   public static AmaniError CONFIG_ERROR;
   public static AmaniError SIGNATURE_COUNT_ERROR;
   public static AmaniError BACK_IMAGE_NOT_FOUND;
   public static AmaniError BAD_RESPONSE_ERROR;
   public static AmaniError CUSTOMER_NOT_FOUND_ERROR;
   public static AmaniError SSL_HANDSHAKE_ERROR;
   /**
    * This field is final, so no setter exists for it and its value is fixed for the life of the
    * class.
    */
   public static final AmaniException SSL_CERTIFICATE_EXCEPTION;
   public static AmaniError NO_CONNECTIVITY_EXCEPTION;
   public static AmaniError GENERAL_EXCEPTION;


   static {
      // The null marker is ignored. It only selects the synthetic constructor, which delegates to
      // the no-argument one.
      Companion = new Companion((DefaultConstructorMarker)null);
      MRZ_RESULT_ERROR = new AmaniError(Integer.valueOf(10904), "MRZ result is null/empty");
      SELFIE_NULL_ERROR = new AmaniError(Integer.valueOf(10404), "Selfie should be taken before upload called");
      // Five entries share code 10404 (selfie, ID, NFC, document and signature count), so that
      // code alone does not say which check failed.
      ID_NULL_ERROR = new AmaniError(Integer.valueOf(10404), "ID Back Side && ID Front Side should be called before upload called");
      NFC_NULL_ERROR = new AmaniError(Integer.valueOf(10404), "NFC could not be read or its null somehow");
      DOCUMENT_NULL_ERROR = new AmaniError(Integer.valueOf(10404), "The current document that you try to upload is null/empty");
      // This entry differs from DOCUMENT_NULL_ERROR only in its code, 10405 instead of 10404.
      DOCUMENT_VERSION_NULL_ERROR = new AmaniError(Integer.valueOf(10405), "Version of current document is empty/null");
      CONFIG_ERROR = new AmaniError(Integer.valueOf(10601), "Remote config missing or incorrect data");
      SIGNATURE_COUNT_ERROR = new AmaniError(Integer.valueOf(10404), "You cannot call the upload until the number of taken signatures is full");
      // BACK_IMAGE_NOT_FOUND and CUSTOMER_NOT_FOUND_ERROR below both use 10809.
      BACK_IMAGE_NOT_FOUND = new AmaniError(Integer.valueOf(10809), "Back image could not found");
      BAD_RESPONSE_ERROR = new AmaniError(Integer.valueOf(10808), "Response data is null/empty");
      CUSTOMER_NOT_FOUND_ERROR = new AmaniError(Integer.valueOf(10809), "Customer ID not found");
      SSL_HANDSHAKE_ERROR = new AmaniError(Integer.valueOf(10502), "SSL Pinning Error");
      // AmaniException takes a plain int code, where the AmaniError entries take a boxed Integer.
      SSL_CERTIFICATE_EXCEPTION = new AmaniException(10604, "SSL Certificate Exception");
      NO_CONNECTIVITY_EXCEPTION = new AmaniError(Integer.valueOf(10500), "Please check your internet connection");
      GENERAL_EXCEPTION = new AmaniError(Integer.valueOf(10600), "General exception during upload");
   }

   /**
    * Every accessor reads or writes the outer static fields directly, so all Companion instances
    * see the same values.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Getters return the current field value, so a replacement made through a setter is visible
       * to every later call.
       */
      public final AmaniError getMRZ_RESULT_ERROR() {
         return ErrorConstants.MRZ_RESULT_ERROR;
      }

      public final void setMRZ_RESULT_ERROR(AmaniError error) {
         // A null argument throws here, so setters can never store null. The "<set-?>" text is
         // only the parameter name used in the exception message.
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.MRZ_RESULT_ERROR = error;
      }

      public final AmaniError getSELFIE_NULL_ERROR() {
         return ErrorConstants.SELFIE_NULL_ERROR;
      }

      public final void setSELFIE_NULL_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.SELFIE_NULL_ERROR = error;
      }

      public final AmaniError getID_NULL_ERROR() {
         return ErrorConstants.ID_NULL_ERROR;
      }

      public final void setID_NULL_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.ID_NULL_ERROR = error;
      }

      public final AmaniError getNFC_NULL_ERROR() {
         return ErrorConstants.NFC_NULL_ERROR;
      }

      public final void setNFC_NULL_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.NFC_NULL_ERROR = error;
      }

      public final AmaniError getDOCUMENT_NULL_ERROR() {
         return ErrorConstants.DOCUMENT_NULL_ERROR;
      }

      public final void setDOCUMENT_NULL_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.DOCUMENT_NULL_ERROR = error;
      }

      public final AmaniError getDOCUMENT_VERSION_NULL_ERROR() {
         return ErrorConstants.DOCUMENT_VERSION_NULL_ERROR;
      }

      public final void setDOCUMENT_VERSION_NULL_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.DOCUMENT_VERSION_NULL_ERROR = error;
      }

      public final AmaniError getCONFIG_ERROR() {
         return ErrorConstants.CONFIG_ERROR;
      }

      public final void setCONFIG_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.CONFIG_ERROR = error;
      }

      public final AmaniError getSIGNATURE_COUNT_ERROR() {
         return ErrorConstants.SIGNATURE_COUNT_ERROR;
      }

      public final void setSIGNATURE_COUNT_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.SIGNATURE_COUNT_ERROR = error;
      }

      public final AmaniError getBACK_IMAGE_NOT_FOUND() {
         return ErrorConstants.BACK_IMAGE_NOT_FOUND;
      }

      public final void setBACK_IMAGE_NOT_FOUND(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.BACK_IMAGE_NOT_FOUND = error;
      }

      public final AmaniError getBAD_RESPONSE_ERROR() {
         return ErrorConstants.BAD_RESPONSE_ERROR;
      }

      public final void setBAD_RESPONSE_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.BAD_RESPONSE_ERROR = error;
      }

      public final AmaniError getCUSTOMER_NOT_FOUND_ERROR() {
         return ErrorConstants.CUSTOMER_NOT_FOUND_ERROR;
      }

      public final void setCUSTOMER_NOT_FOUND_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.CUSTOMER_NOT_FOUND_ERROR = error;
      }

      public final AmaniError getSSL_HANDSHAKE_ERROR() {
         return ErrorConstants.SSL_HANDSHAKE_ERROR;
      }

      public final void setSSL_HANDSHAKE_ERROR(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.SSL_HANDSHAKE_ERROR = error;
      }

      /**
       * This has no matching setter because the field is final.
       */
      public final AmaniException getSSL_CERTIFICATE_EXCEPTION() {
         return ErrorConstants.SSL_CERTIFICATE_EXCEPTION;
      }

      public final AmaniError getNO_CONNECTIVITY_EXCEPTION() {
         return ErrorConstants.NO_CONNECTIVITY_EXCEPTION;
      }

      /**
       * Although this entry is named EXCEPTION, it is a replaceable AmaniError like the others,
       * not the fixed AmaniException above.
       */
      public final void setNO_CONNECTIVITY_EXCEPTION(AmaniError error) {
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.NO_CONNECTIVITY_EXCEPTION = error;
      }

      public final AmaniError getGENERAL_EXCEPTION() {
         return ErrorConstants.GENERAL_EXCEPTION;
      }

      public final void setGENERAL_EXCEPTION(AmaniError error) {
         // As with every setter, the new value replaces the shared field for all callers, not just
         // the current upload.
         Intrinsics.checkNotNullParameter(error, "<set-?>");
         ErrorConstants.GENERAL_EXCEPTION = error;
      }
   }
}
