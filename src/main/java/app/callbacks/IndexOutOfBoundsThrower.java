/*
 * Provides a Function1 that always throws IndexOutOfBoundsException naming the index given at
 * construction. Its input must be an Integer, and its value is otherwise ignored.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

public final class IndexOutOfBoundsThrower implements Function1 {

  public final int index;

  public IndexOutOfBoundsThrower(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object obj) {
    ((Integer) obj).intValue();
    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
  }
}
