/*
 * Serializes a value to JSON by writing it through the adapter into an in-memory buffer, then
 * sends the buffered bytes as a request body typed application/json with a UTF-8 charset.
 */
package converter.moshi;

import okio.ByteString;

import retrofit2.Converter;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import v5.u_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static final MediaType MEDIA_TYPE = MediaType.b("application/json; charset=UTF-8");

  public final JsonAdapter<T> adapter;

  public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    I5.d_2 buffer = new I5.d_2();
    u_2 writer = new u_2(buffer);
    adapter.toJson(writer, value);
    ByteString content = new ByteString(buffer.w());
    return RequestBody.create(MEDIA_TYPE, content);
  }

}
