/*
 * Pairs a nullable installation id with a nullable auth token.
 */
package installation

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
