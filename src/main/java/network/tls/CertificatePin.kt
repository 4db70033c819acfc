/*
 * A host pattern and its SHA-256 pins, for OkHttp's certificate pinner.
 */
package network.tls

data class CertificatePin(
    val hostPattern: String,
    val sha256Pins: List<String>
)
