/*
 * Zero-argument function that creates a new search manager of the COMBINED type from the shared
 * SearchFactory instance on every call.
 */
package app.map;

import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManagerType;

import kotlin.jvm.functions.Function0;

public final class SearchManagerFactory implements Function0 {
    public SearchManagerFactory() {
    }

    @Override
    public final Object invoke() {
        return SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED);
    }
}
