/*
 * Suspend-style contract for uploading an ID video as multipart data, given a language and token,
 * with the result finishing through a Continuation.
 */
package datamanager.repomanager.id_video;

import kotlin.coroutines.Continuation;

import datamanager.model.id_video.IDVideoUploadResponse;

import okhttp3.MultipartBody;

public interface UploadIDVideo {
    Object upload(
        MultipartBody multipartBody,
        String lang,
        String token,
        Continuation<? super IDVideoUploadResponse> continuation
    );


}
