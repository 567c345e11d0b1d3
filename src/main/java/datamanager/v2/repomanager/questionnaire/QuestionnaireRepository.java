/*
 * Declares fetching the questionnaire and submitting an answer as suspend functions seen from
 * Java; the fetch completes with the questionnaire model, the submit with Unit.
 */
package datamanager.v2.repomanager.questionnaire;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import datamanager.v2.model.questionnaire.QuestionnaireResponseModel;
import datamanager.v2.model.questionnaire.SubmitAnswerRequestModel;

public interface QuestionnaireRepository {
    Object getQuestionnaire(String basicToken, Continuation<? super QuestionnaireResponseModel> continuation);
    Object submitAnswer(String basicToken, SubmitAnswerRequestModel body, Continuation<? super Unit> continuation);
}
