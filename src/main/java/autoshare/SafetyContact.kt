package autoshare

/**
 * A trusted contact the user shares ride safety information with.
 */
data class SafetyContact(
    val id: String,
    val name: String,
    val phoneNumber: String,
)
