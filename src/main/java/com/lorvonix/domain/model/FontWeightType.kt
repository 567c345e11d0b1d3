/*
 * Int constants TITLE 0 and TEXT 1 grouped under a source-only annotation absent at runtime.
 */
package com.lorvonix.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class FontWeightType {
    companion object {
        const val TITLE = 0
        const val TEXT = 1
    }
}
