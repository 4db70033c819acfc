package resource

/**
 * Where the resend countdown of a one-time code stands: nothing sent yet, counting down with the
 * time left, or finished (the code may be asked for again).
 */
sealed class OtpSendState<out T>

object NoSendState : OtpSendState<Nothing>()

data class TimerCountdownState<out T>(val remaining: T) : OtpSendState<T>()

object TimerFinishedState : OtpSendState<Nothing>()
