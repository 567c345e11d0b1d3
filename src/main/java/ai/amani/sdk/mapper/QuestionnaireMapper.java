/*
 * Converts questionnaire data between the v2 backend models and the SDK's own. asSDKModel turns a
 * fetched questionnaire into QuestionnaireItem entries with their answers. asRequestModel turns
 * the caller's SubmitAnswer list into the request body for submission. Both keep the input order
 * and hold no state.
 */
package ai.amani.sdk.mapper;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.model.questionnaire.Answer;
import ai.amani.sdk.model.questionnaire.QuestionnaireItem;
import ai.amani.sdk.model.questionnaire.QuestionnaireModel;
import ai.amani.sdk.model.questionnaire.SubmitAnswer;

import datamanager.v2.model.questionnaire.QuestionnaireResponseModel;
import datamanager.v2.model.questionnaire.QuestionnarieResponseModelItem;
import datamanager.v2.model.questionnaire.SubmitAnswerRequestModel;
import datamanager.v2.model.questionnaire.SubmitAnswerRequestModelItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuestionnaireMapper {

    public static final QuestionnaireMapper INSTANCE = new QuestionnaireMapper();

    public static QuestionnaireModel asSDKModel(QuestionnaireResponseModel model) {
        Intrinsics.checkNotNullParameter(model, "<this>");

        ArrayList modelList = new ArrayList();
        // The response model is itself iterable over its items. A null answers list on any item
        // throws a NullPointerException in the inner loop.
        for (QuestionnarieResponseModelItem item : model) {
            List answerList = new ArrayList();
            for (datamanager.v2.model.questionnaire.Answer answer : item.getAnswers()) {
                answerList.add(new Answer(answer.getId(), answer.getTitle()));
            }
            // Each question yields one item, with its fields, including the optional flag, copied
            // unchanged.
            modelList.add(new QuestionnaireItem(item.getAnswerType(), answerList, item.getId(), item.getSortOrder(), item.getTitle(), item.getOptional()));
        }

        return new QuestionnaireModel(modelList);
    }

    public static SubmitAnswerRequestModel asRequestModel(List<SubmitAnswer> answers) {
        Intrinsics.checkNotNullParameter(answers, "<this>");

        SubmitAnswerRequestModel requestModel = new SubmitAnswerRequestModel();
        Iterator<SubmitAnswer> iterator = answers.iterator();
        while (iterator.hasNext()) {
            SubmitAnswer submitAnswer = iterator.next();
            // Copies the chosen options into a new list; a null multi-option answer leaves it
            // empty.
            ArrayList<String> list = new ArrayList<String>();
            Iterable multipleOptionAnswer = submitAnswer.getMultipleOptionAnswer();
            if (multipleOptionAnswer != null) {
                Iterator<String> iterator2 = multipleOptionAnswer.iterator();
                while (iterator2.hasNext()) {
                    String answer = iterator2.next();
                    list.add(answer);
                }
            }
            // An empty selection is sent as null, not as an empty list, so ["a","b"] stays a list
            // while [] and null both become null.
            ArrayList<String> multipleOptionAnswers = list.isEmpty() ? null : list;
            String question = submitAnswer.getQuestion();
            String singleOptionAnswer = submitAnswer.getSingleOptionAnswer();
            String typedAnswer = submitAnswer.getTypedAnswer();
            requestModel.add(new SubmitAnswerRequestModelItem(multipleOptionAnswers, question, singleOptionAnswer, typedAnswer));
        }
        return requestModel;
    }

}
