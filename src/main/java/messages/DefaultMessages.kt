package messages

/**
 * The app's default messages, registered in the container under its own type.
 */
object DefaultMessages
