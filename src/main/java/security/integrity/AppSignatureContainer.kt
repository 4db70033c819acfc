/*
 * Holds a local and a server signature string as one value.
 */
package security.integrity

data class AppSignatureContainer(
    val localSignature: String,
    val serverSignature: String
)
