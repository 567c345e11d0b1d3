package ai.amani.sdk.modules.questionnaire;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.model.questionnaire.QuestionnaireModel;
import ai.amani.sdk.model.questionnaire.SubmitAnswer;

import datamanager.v2.repomanager.questionnaire.QuestionnaireRepositoryImp;

import java.util.List;

/**
 * Singleton class providing access to the Questionnaire module
 *
 * It is responsible for fetching and submitting questionnaire data.
 */
public final class Questionnaire {
    /** Singleton instance of the Questionnaire class */
    public static volatile Questionnaire instance = null;

    /** Use case for questionnaire operations */
    public static QuestionnaireUseCase useCase = null;

    /** Public companion object for accessing the questionnaire singleton instance */
    public static final Companion Companion = new Companion(null);

    /**
     * Gets or creates the singleton instance of the Questionnaire
     *
     * @return The singleton Questionnaire instance
     */
    public static final synchronized Questionnaire sharedInstance() {
        // Locks the Questionnaire class first and then the Companion instance. Both paths read and
        // write the same static fields.
        return Companion.sharedInstance();
    }

    /**
     * Companion object that provides access to the singleton instance.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Gets or creates the singleton instance of the Questionnaire
         *
         * @return The singleton Questionnaire instance
         */
        public final synchronized Questionnaire sharedInstance() {
            if (instance == null) {
                // The enclosing method already holds this same Companion monitor, so this block
                // re-enters it rather than adding a second guard.
                synchronized (Questionnaire.Companion) {
                    instance = new Questionnaire();
                    // useCase is static and is only created here. A Questionnaire built with the
                    // public default constructor before this runs has a null useCase.
                    useCase = new QuestionnaireUseCase(new QuestionnaireRepositoryImp());
                    Unit unit = Unit.INSTANCE;
                }
            }
            Questionnaire questionnaire = instance;
            // Throws if instance is still null, which cannot happen once the block above has
            // assigned it.
            Intrinsics.checkNotNull(questionnaire);
            return questionnaire;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Fetches questionnaire questions
     *
     * @param onComplete Callback with the fetched questionnaire data
     * @param onError    Callback with an exception if fetching fails
     */
    public final void getQuestions(Function1<? super QuestionnaireModel, Unit> onComplete, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Read once into a local. If sharedInstance() has not run yet, the request is dropped and
        // neither callback fires.
        QuestionnaireUseCase questionnaireUseCase = useCase;
        if (questionnaireUseCase != null) {
            questionnaireUseCase.getQuestions(onComplete, onError);
        }
    }

    /**
     * Submits questionnaire answers
     *
     * @param submitAnswer The list of answers to submit
     * @param onComplete   Callback invoked when the submission completes
     * @param onError      Callback with an exception if submission fails
     */
    public final void submitAnswers(List<SubmitAnswer> submitAnswer, Function0<Unit> onComplete, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(submitAnswer, "submitAnswer");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Same as getQuestions: with a null useCase, nothing is submitted and no callback is
        // called.
        QuestionnaireUseCase questionnaireUseCase = useCase;
        if (questionnaireUseCase != null) {
            questionnaireUseCase.submitAnswers(submitAnswer, onComplete, onError);
        }
    }
}
