/*
 * Returns whatever HashCombiner.combine gives for start, end and input.
 */
package ai.amani.sdk.model.questionnaire;

import hashing.HashCombiner;

public final class TextSearch {
    public static int indexOf(String input,int start,int end){
        return HashCombiner.combine(start,end, input);
    }
}
