/*
 * Converts an API result holding a static-items response into a flat list of title and text rows
 * for display. A success is unwrapped through its nullable data and then its nullable items, and
 * each item adds its rows in order. A failure is re-typed with castFailure and passed on.
 */
package com.lorvonix.domain.usecase.help

import app.extensions.orEmpty
import result.ApiResult
import result.castFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.StaticItemsData
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.FontWeightType
import com.lorvonix.domain.model.uimodel.StaticTextUIModel

internal object GetStaticItemDataResultMapper {

    fun mapResult(result: ApiResult<DataResponse<StaticItemsData>>): ApiResult<List<StaticTextUIModel>> =
        when (result) {
            is ApiResult.Success -> {
                // A success whose data is null becomes a failure carrying EmptyDataException, not
                // an empty list.
                val data = result.data.data ?: return ApiResult.Failure(EmptyDataException)
                ApiResult.Success(data = data.items?.let {
                    val list = mutableListOf<StaticTextUIModel>()
                    // Each item gives an optional title row (type 0) followed by its text row (type 1)
                    it.forEach { model ->
                        if (!model.title.isNullOrEmpty())
                            list.add(StaticTextUIModel(FontWeightType.TITLE,model.title))
                        list.add(StaticTextUIModel(FontWeightType.TEXT,model.text.orEmpty()))
                    }
                    // Null items, unlike null data, still give a success, here with an empty list.
                    list } ?: emptyList())
            }
            is ApiResult.Failure -> result.castFailure()
        }

}
