package camera.core;

import java.util.Enumeration;
import java.util.HashMap;

/**
 * Yields four new empty maps, one per call.
 */
public final class HashMapEnumeration implements Enumeration {
  public int index;

  @Override
  public final boolean hasMoreElements() {
    // Reports exactly four elements, but nextElement does not check, so extra calls still return
    // maps.
    return this.index < 4;
  }

  @Override
  public final Object nextElement() {
    this.index++;
    return new HashMap<>();
  }
}
