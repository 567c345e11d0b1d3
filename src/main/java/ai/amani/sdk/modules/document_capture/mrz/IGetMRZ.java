/*
 * Declares two ways to request an MRZ read: from a document type alone, or from a bitmap together
 * with a type. Each reports the result to onComplete and a failure to onError.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;

import android.graphics.Bitmap;

public interface IGetMRZ {
    void requestMRZ(String type, Function1<? super MRZResult, Unit> onComplete, Function1<? super AmaniError, Unit> onError);

    void requestMRZ(Bitmap bitmap, String type, Function1<? super MRZResult, Unit> onComplete, Function1<? super AmaniError, Unit> onError);
}
