package analytics.tracking

import java.math.BigInteger
import java.security.MessageDigest

// Hex encoded SHA-256 of the number, left padded to 64 characters.
fun hashNumber(number: String): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val hashBytes = digest.digest(number.toByteArray())
    // BigInteger drops leading zero bytes, and padding restores the fixed 64-character length.
    return BigInteger(1, hashBytes).toString(16).padStart(64, '0')
}
