/*
 * Enum of the supported service platforms, each with a label matching its name.
 */
package services

enum class ServiceProvider(val label: String) {
    GOOGLE("GOOGLE"),
    HUAWEI("HUAWEI")
}
