/*
 * Fetches the questionnaire and submits answers on the IO dispatcher, using the session token and
 * mapping between repository and SDK models with QuestionnaireMapper. Results and failures are
 * reported through callbacks, which run on the background thread and not the caller's.
 */
package ai.amani.sdk.modules.questionnaire

import ai.amani.base.util.SessionManager
import ai.amani.sdk.mapper.QuestionnaireMapper
import ai.amani.sdk.model.questionnaire.QuestionnaireModel
import ai.amani.sdk.model.questionnaire.SubmitAnswer
import kotlin.coroutines.EmptyCoroutineContext
import datamanager.v2.repomanager.questionnaire.QuestionnaireRepositoryImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QuestionnaireUseCase(private val questionnaireRepositoryImp: QuestionnaireRepositoryImp) {

    fun getQuestions(onComplete: (QuestionnaireModel) -> Unit, onError: (Exception)->Unit) {
        CoroutineScope(EmptyCoroutineContext+Dispatchers.IO).launch {
            try {
                val token = SessionManager.getToken()
                val questionnaire = questionnaireRepositoryImp.getQuestionnaire(token)
                // A null repository result throws here and, like any other exception in this
                // block, goes to onError instead of onComplete.
                val questionnaireModel = QuestionnaireMapper.asSDKModel(questionnaire!!)
                onComplete(questionnaireModel)
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    fun submitAnswers(submitAnswers: List<SubmitAnswer>, onComplete: () -> Unit, onError: (Exception)->Unit) {
        CoroutineScope(EmptyCoroutineContext+Dispatchers.IO).launch {
            try {
                val token = SessionManager.getToken()
                // If reading the token or mapping fails, the repository call is skipped and the
                // exception goes to onError.
                val submitAnswerModel = QuestionnaireMapper.asRequestModel(submitAnswers)
                questionnaireRepositoryImp.submitAnswer(token, submitAnswerModel)
                // Reached only when submitAnswer returns without throwing.
                onComplete()
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }
}
