/*
 * Campaign states, each carrying the string value sent to the API.
 */
package ui.aldavik

enum class CampaignStatus(val apiValue: String) {
    Active("active"),
    Expired("expired")
    ;
}
