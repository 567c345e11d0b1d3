/*
 * Carries a video's path and name; both have defaults, so Video() needs no arguments.
 */
package datamanager.v2.model.upload.request

data class Video(
    val path: String = "",
    val name: String = "",
)
