/*
 * Parses a response body into a value: skips a leading UTF-8 byte order mark, reads one JSON value
 * through the adapter, and rejects any trailing content. The body is closed on every path,
 * including when parsing throws.
 */
package converter.moshi;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import v5.t_2;

import okhttp3.ResponseBody;

public final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public static final ByteString UTF8_BOM = ByteString.l("EFBBBF");

  public final JsonAdapter<T> adapter;

  public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    BufferedSource source = value.h();
    try {
      // skip a leading UTF-8 byte order mark
      if (source.v1(UTF8_BOM)) {
        // Skips exactly the mark's three bytes so the JSON reader starts at the first real
        // character.
        source.skip(UTF8_BOM.a.length);
      }
      t_2 jsonReader = new t_2(source);
      T result = adapter.fromJson(jsonReader);
      // Anything left after the first value, such as a second document, fails the conversion
      // instead of being silently ignored.
      if (jsonReader.j0() != JsonReader.b_2.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }

}
