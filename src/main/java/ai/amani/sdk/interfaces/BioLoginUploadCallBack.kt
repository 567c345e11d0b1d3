/*
 * One-method callback that reports a nullable Boolean result, which is false when omitted.
 */
package ai.amani.sdk.interfaces

interface BioLoginUploadCallBack {
    fun cb(result: Boolean? = false)
}
