package ai.amani.sdk

/**
 * Where an upload comes from, sent with V1 uploads as upload_source.
 */
enum class UploadSource(val uploadValue: String) {
    KYC("kyc")
}
