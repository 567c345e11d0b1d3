/*
 * Builds a lowercase language_country string from a Locale, turning bare English into en_us.
 */
package com.dranebex.core.utils.extensions

import java.util.Locale

fun Locale.formattedLanguage(): String {
    // For example, Locale("pt", "BR") gives "pt_br".
    return if (country != "") {
        language.lowercase() + "_" + country.lowercase()
    } else {
        if (language == "en") {
            "en_us"
        } else {
            this.language
        }
    }
}
