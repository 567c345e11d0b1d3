/*
 * Fetches the questionnaire and submits answers through the V2 API client's suspend functions,
 * passing a Bearer-prefixed token and the caller's continuation.
 */
package datamanager.v2.repomanager.questionnaire;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import datamanager.v2.model.questionnaire.QuestionnaireResponseModel;
import datamanager.v2.model.questionnaire.SubmitAnswerRequestModel;

import networkmanager.common.network.NetworkManager;

public final class QuestionnaireRepositoryImp implements QuestionnaireRepository {


    @Override
    public Object getQuestionnaire(String basicToken, Continuation<? super QuestionnaireResponseModel> continuation) {

        // The result passes through as is, either the suspension marker or the questionnaire
        // model.
        return NetworkManager.getApiClientV2().getQuestions("Bearer " + basicToken, continuation);

    }

    @Override
    public Object submitAnswer(String basicToken, SubmitAnswerRequestModel body, Continuation<? super Unit> continuation) {

        Object response = NetworkManager.getApiClientV2().submitAnswer(body, "Bearer " + basicToken, continuation);

        // Here an immediate result is replaced by Unit, while a suspension marker passes up.
        if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {

            return response;

        }

        return Unit.INSTANCE;
    }
}
