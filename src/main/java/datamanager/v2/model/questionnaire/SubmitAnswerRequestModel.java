/*
 * Holds the answer items to submit, as an ArrayList subclass with typed overloads. The
 * Object-taking contains, indexOf, lastIndexOf and remove reject any other type, null included,
 * and return false or -1. A matching item is cast and handed to the typed overload, which defers
 * to ArrayList.
 */
package datamanager.v2.model.questionnaire;

import java.util.ArrayList;

public final class SubmitAnswerRequestModel extends ArrayList<SubmitAnswerRequestModelItem> {
    public boolean contains(SubmitAnswerRequestModelItem element) {
        return super.contains(element);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SubmitAnswerRequestModelItem element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(SubmitAnswerRequestModelItem element) {
        return super.lastIndexOf(element);
    }

    /**
     * Removes by position through removeAt and super.remove(int), returning the removed item; an
     * index outside 0 to size()-1 makes ArrayList throw.
     */
    public final SubmitAnswerRequestModelItem removeItemAt(int index) {
        return removeAt(index);
    }

    public SubmitAnswerRequestModelItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof SubmitAnswerRequestModelItem)) {
            return false;
        }
        return contains((SubmitAnswerRequestModelItem)element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof SubmitAnswerRequestModelItem)) {
            return -1;
        }
        return indexOf((SubmitAnswerRequestModelItem)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof SubmitAnswerRequestModelItem)) {
            return -1;
        }
        return lastIndexOf((SubmitAnswerRequestModelItem)element);
    }

    public boolean remove(SubmitAnswerRequestModelItem element)
   { return super.remove(element); }

    @Override
    public final boolean remove( Object element){
        // A String passed here returns false and leaves the list unchanged, since only
        // SubmitAnswerRequestModelItem instances pass the check.
        if (!(element instanceof SubmitAnswerRequestModelItem)) {
            return false;
        }
        return remove((SubmitAnswerRequestModelItem)element);
    }
}
