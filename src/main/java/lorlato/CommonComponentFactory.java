package lorlato;

import C8.f;
import C8.x;

import java.util.Set;

public final class CommonComponentFactory implements f {
  public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

  @Override
  public Object d(x container) {
  Set set = container.h(com.google.mlkit.vision.common.internal.a_2.a_3.class);
    return new com.google.mlkit.vision.common.internal.a_2(set);
  }
}
