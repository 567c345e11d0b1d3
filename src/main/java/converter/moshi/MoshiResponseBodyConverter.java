package converter.moshi;

import I5.f;
import I5.g;

import J5.d_2;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import v5.b_2;
import v5.e;
import v5.t_2;

import w5.B_2;

public final class MoshiResponseBodyConverter<T> implements d_2<B_2, T> {
  public static final g UTF8_BOM = g.l("EFBBBF");

  public final b_2<T> adapter;

  public MoshiResponseBodyConverter(b_2<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public T convert(B_2 value) throws IOException {
    f source = value.h();
    try {
      // skip a leading UTF-8 byte order mark
      if (source.v1(UTF8_BOM)) {
        // Skips exactly the mark's three bytes so the reader starts at the first JSON character.
        source.skip(UTF8_BOM.a.length);
      }
      t_2 jsonReader = new t_2(source);
      T result = adapter.fromJson(jsonReader);
      // Anything after the first value, such as a second object, fails instead of being silently
      // dropped.
      if (jsonReader.j0() != e.b_2.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // Closes the body on every path, including parse errors.
      value.close();
    }
  }

}
