/*
 * Adds a generic data payload on top of BaseResponse; the getter returns it only while isSuccess
 * holds, otherwise null.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

open class DataResponse<T> : BaseResponse() {

    @SerializedName("data")
    var data: T? = null
        private set
        get() = if (isSuccess) field else null


    fun setData(data: List<*>?) {
        // Because T is erased, this cast is unchecked and stores any list; a wrong element type
        // fails only where the data is used.
        this.data = data as? T
    }

}
