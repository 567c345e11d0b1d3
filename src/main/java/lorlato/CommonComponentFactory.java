/*
 * Firebase component factory, shared through INSTANCE, that builds an a_2 from the set of a_2.a_3
 * components the container returns for that class.
 */
package lorlato;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public final class CommonComponentFactory implements ComponentFactory {
  public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

  @Override
  public Object d(ComponentContainer container) {
  Set set = container.h(com.google.mlkit.vision.common.internal.a_2.a_3.class);
    return new com.google.mlkit.vision.common.internal.a_2(set);
  }
}
