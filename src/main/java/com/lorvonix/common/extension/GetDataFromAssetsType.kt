/*
 * A Gson TypeToken subclass whose captured type argument is Any.
 */
package com.lorvonix.common.extension

import com.google.gson.reflect.TypeToken

class GetDataFromAssetsType : TypeToken<Any>()
