/*
 * Holds messaging settings: disabled by default, with maxMessageLength defaulting to 512.
 */
package chat.message

data class ChatMessagingConfig(
    val enabled: Boolean = false,
    val maxMessageLength: Int = 512
)
