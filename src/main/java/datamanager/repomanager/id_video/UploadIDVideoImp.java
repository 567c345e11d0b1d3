/*
 * Passes the ID video upload straight to NetworkManager's API client. By Kotlin's suspend
 * convention, the returned Object is either the response or a suspension marker, and in the second
 * case the result is later delivered to the continuation.
 */
package datamanager.repomanager.id_video;

import kotlin.coroutines.Continuation;

import datamanager.model.id_video.IDVideoUploadResponse;

import networkmanager.common.network.NetworkManager;

import okhttp3.MultipartBody;

public final class UploadIDVideoImp implements UploadIDVideo {

    @Override
    public Object upload(
        MultipartBody multipartBody,
        String lang,
        String token,
        Continuation<? super IDVideoUploadResponse> continuation
    ) {
        return NetworkManager.getApiClient().uploadIDVideo(multipartBody, lang, token, continuation);
    }
}
