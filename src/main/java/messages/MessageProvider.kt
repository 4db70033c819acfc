package messages

/**
 * Gives the texts of messages; ResourceMessageProvider reads them from the app's resources.
 */
interface MessageProvider
