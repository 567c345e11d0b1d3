/*
 * Builds a RegionsResponse from the bundled regions.json asset. It reads the whole file as UTF-8
 * text, parses it with Gson into a list and stores that list through setData.
 */
package app.regions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.lorvonix.data.model.entity.FeatureData as RegionDto
import com.lorvonix.data.model.entity.RegionsResponse
import java.lang.reflect.Type

/**
 * Asset-backed RegionsSource reading `regions.json`.
 */
class AssetRegionsSource(val context: Context) : RegionsSource {
    override fun loadRegions(): RegionsResponse {
        val inputStream = context.assets.open("regions.json")
        // The buffer is sized from available() and filled by a single read call.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charsets.UTF_8)

        // The anonymous TypeToken subclass keeps the List<RegionDto> element type, so Gson builds
        // RegionDto objects instead of untyped maps.
        val listType: Type = object : TypeToken<List<RegionDto>>() {}.type

        return GsonInstrumentation.fromJson<List<RegionDto>>(Gson(), json, listType)
            .let { regions ->
                RegionsResponse().apply {
                    setData(regions)
                }
            }

    }
}
