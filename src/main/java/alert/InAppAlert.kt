package alert

/**
 * A short message shown over the app by the in-app alert overlay. Only three kinds exist (success,
 * error, info); Failure, Message, Text and StringResource build an error or an info alert.
 */
sealed class InAppAlert {
    abstract val message: String

    data class Success(override val message: String) : InAppAlert()

    data class Error(override val message: String) : InAppAlert()

    data class Info(override val message: String) : InAppAlert()

    companion object {
        fun Failure(message: String): InAppAlert = Error(message)

        fun Message(message: String): InAppAlert = Info(message)

        fun Text(message: String): InAppAlert = Info(message)

        fun StringResource(message: String): InAppAlert = Info(message)
    }
}
