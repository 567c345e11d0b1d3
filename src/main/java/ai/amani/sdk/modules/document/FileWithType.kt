package ai.amani.sdk.modules.document

/**
 * A document given as bytes, with its MIME type (for example "image/png" or "application/pdf").
 */
data class FileWithType(
    val byteArray: ByteArray?,
    val type: String?
)
