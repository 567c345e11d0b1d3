package converter.moshi;

import I5.g;

import J5.d_2;

import java.io.IOException;

import v5.b_2;
import v5.u_2;

import w5.t_2;
import w5.y;

public final class MoshiRequestBodyConverter<T> implements d_2<T, y> {
  /**
   * Every request body is sent with this JSON type and an explicit UTF-8 charset.
   */
  public static final t_2 MEDIA_TYPE = t_2.b("application/json; charset=UTF-8");

  public final b_2<T> adapter;

  public MoshiRequestBodyConverter(b_2<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public y convert(T value) throws IOException {
    I5.d_2 buffer = new I5.d_2();
    u_2 writer = new u_2(buffer);
    // The value is written in full before the body is built, so adapter errors are thrown here.
    adapter.toJson(writer, value);
    g content = new g(buffer.w());
    return y.create(MEDIA_TYPE, content);
  }

}
