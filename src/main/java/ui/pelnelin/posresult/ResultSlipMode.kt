/*
 * Lists the two result views, each with a numeric code and a title string resource; titleResId is
 * only a constructor parameter, not a property.
 */
package ui.pelnelin.posresult

enum class ResultSlipMode(val code: Int, titleResId: Int) {
    SLIP(code = 0, titleResId = 2132018049),
    QR_CODE(code = 1, titleResId = 2132018048);
}
