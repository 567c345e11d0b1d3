/*
 * Captures List<FeatureData> as a Gson TypeToken, so the element type survives to runtime.
 */
package com.lorvonix.data.repository.mirinia

import com.google.gson.reflect.TypeToken
import com.lorvonix.data.model.entity.FeatureData

class FeatureDataListType : TypeToken<List<FeatureData>>() {
}
