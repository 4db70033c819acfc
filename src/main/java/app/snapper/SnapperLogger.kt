package app.snapper

/**
 * Calls to d can stay in place; they cost only the lambda allocation.
 */
public object SnapperLogger {
    // Logging is disabled: the message is never evaluated.
    public fun d(tag: String = "SnapperFlingBehavior", message: () -> String) {
    }
}
