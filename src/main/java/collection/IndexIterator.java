package collection;

/** Walks a list by index: hasNext, then next for the element at the cursor. */
public interface IndexIterator {
    boolean hasNext();

    Object next();
}
