/*
 * Builds Retrofit converters that turn request objects into JSON bodies and response bodies back
 * into objects, using one Moshi instance. Both converter methods ask Moshi for an adapter for the
 * declared type together with the annotations kept by jsonAnnotations, optionally adjust that
 * adapter from the three flags, and wrap it in the matching request or response converter class.
 */
package converter.moshi;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

/** Converts objects to and from JSON. */
public final class MoshiConverterFactory extends Converter.a_2
{

	/**
	 * Single source of the adapters for every converter this factory creates.
	 */
	public final Moshi moshi;
	public final boolean lenient;
	public final boolean failOnUnknown;
	public final boolean serializeNulls;

	public MoshiConverterFactory(Moshi moshi)
	{
		this.moshi = moshi;
		this.lenient = false;
		this.failOnUnknown = false;
		this.serializeNulls = false;
	}


	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
															 Annotation[] parameterAnnotations,
															 Annotation[] methodAnnotations,
															 Retrofit retrofit)
	{
		// The request side filters the parameter's annotations, not the method's, so annotations
		// on the method itself never influence adapter choice.
		JsonAdapter<Object> adapter = moshi.b(type, jsonAnnotations(parameterAnnotations), null);
		if (lenient)
		{
			adapter = adapter.lenient();
		}
		if (failOnUnknown)
		{
			adapter = adapter.failOnUnknown();
		}
		if (serializeNulls)
		{
			adapter = adapter.serializeNulls();
		}
		return new MoshiRequestBodyConverter<>(adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
															   Annotation[] annotations,
															   Retrofit retrofit)
	{
		JsonAdapter<Object> adapter = moshi.b(type, jsonAnnotations(annotations), null);
		if (lenient)
		{
			adapter = adapter.lenient();
		}
		if (failOnUnknown)
		{
			adapter = adapter.failOnUnknown();
		}
		if (serializeNulls)
		{
			adapter = adapter.serializeNulls();
		}
		return new MoshiResponseBodyConverter<>(adapter);
	}

	/**
	 * Keeps only annotations whose own annotation type is marked with d_2, preserving their order;
	 * the LinkedHashSet is created on the first match only, and an immutable empty set is returned
	 * when nothing matches, including for an empty array.
	 */
	private static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations)
	{
		Set<Annotation> result = null;
		for (Annotation annotation : annotations) {
			if (annotation.annotationType().isAnnotationPresent(v5.d_2.class)) {
				if (result == null) result = new LinkedHashSet<>();
				result.add(annotation);
			}
		}
		return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
	}
}
