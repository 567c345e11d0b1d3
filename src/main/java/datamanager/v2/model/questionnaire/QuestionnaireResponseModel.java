/*
 * A list of questionnaire response items built on ArrayList, with type-specific overloads for
 * lookup and removal. Each override that takes an Object first checks the element's type: anything
 * else, including null, gives false or -1 without touching the list. A matching item is cast and
 * passed to its typed overload, which calls the ArrayList method.
 */
package datamanager.v2.model.questionnaire;

import java.util.ArrayList;

public final class QuestionnaireResponseModel extends ArrayList<QuestionnarieResponseModelItem> {
    public boolean contains(QuestionnarieResponseModelItem element) {
        return super.contains(element);
    }

    /**
     * size() calls this method, so it must go to super.size() and never to size(), or the two
     * would recurse without end.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(QuestionnarieResponseModelItem element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(QuestionnarieResponseModelItem element) {
        return super.lastIndexOf(element);
    }

    public final QuestionnarieResponseModelItem removeItemAt(int index) {
        return removeAt(index);
    }

    public QuestionnarieResponseModelItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object element) {
        // For example, contains(null) returns false here even if a null was stored, because null
        // fails instanceof.
        if (!(element instanceof QuestionnarieResponseModelItem)) {
            return false;
        }
        return contains((QuestionnarieResponseModelItem)element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof QuestionnarieResponseModelItem)) {
            return -1;
        }
        return indexOf((QuestionnarieResponseModelItem)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof QuestionnarieResponseModelItem)) {
            return -1;
        }
        return lastIndexOf((QuestionnarieResponseModelItem)element);
    }

    public boolean remove(QuestionnarieResponseModelItem element)
    {
    return super.remove(element); }

    @Override
    public final boolean remove( Object element){
        if (!(element instanceof QuestionnarieResponseModelItem)) {
            return false;
        }
        return remove((QuestionnarieResponseModelItem)element);
    }
}
