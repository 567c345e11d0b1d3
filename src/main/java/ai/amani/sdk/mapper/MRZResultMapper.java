/*
 * Copies the birth date, document number and expiry date from either an autocrop Mrz or a v2
 * socket MRZ Result into the SDK's MRZResult, in the same argument order for both.
 */
package ai.amani.sdk.mapper;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.model.mrz.MRZResult;

import datamanager.model.autocrop.Mrz;
import datamanager.v2.model.socket.mrz.Result;

public final class MRZResultMapper {

    public static final MRZResultMapper INSTANCE = new MRZResultMapper();

    public static MRZResult asSDKModel(Mrz mrz) {
        Intrinsics.checkNotNullParameter(mrz, "<this>");
        return new MRZResult(mrz.getMrzBirthDate(), mrz.getMrzDocumentNumber(), mrz.getMrzExpiryDate());
    }

    public static MRZResult asSDKModel(Result result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        return new MRZResult(result.getMRZBirthDate(), result.getMRZDocumentNumber(), result.getMRZExpiryDate());
    }

}
