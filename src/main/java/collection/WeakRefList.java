package collection;

import java.util.ArrayList;
import java.util.List;

/** The list that holds AppLocaleStore's references; a Cursor walks it from the first element. */
public final class WeakRefList<E> {
    public final List<E> items = new ArrayList<>();

    public final class Cursor implements IndexIterator {
        private int index;

        @Override
        public boolean hasNext() {
            return this.index < items.size();
        }

        @Override
        public Object next() {
            return items.get(this.index++);
        }
    }
}
