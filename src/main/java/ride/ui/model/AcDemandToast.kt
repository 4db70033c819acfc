package ride.ui.model

/**
 * One-shot toast after an AC-demand chat message was sent from the ride top bar: Successful or
 * Error is shown once and then cleared back to None.
 */
enum class AcDemandToast {
    Successful,
    Error,
    None,
}
