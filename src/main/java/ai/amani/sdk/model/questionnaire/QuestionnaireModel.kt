/*
 * Wraps a mutable ArrayList of QuestionnaireItem questions, with no serialization names set.
 */
package ai.amani.sdk.model.questionnaire

data class QuestionnaireModel(
    val questions : ArrayList<QuestionnaireItem>
)
