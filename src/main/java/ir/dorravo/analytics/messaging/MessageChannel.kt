package ir.dorravo.analytics.messaging

/** A channel the user can be reached on; each can be enabled or disabled for the user. */
enum class MessageChannel {
    SMS,
    PUSH,
    EMAIL,
    IN_APP,
}
