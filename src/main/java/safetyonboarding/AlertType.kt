package safetyonboarding

/**
 * The leading icon of a safety onboarding item: a fulfilled item that has just turned fulfilled
 * plays the shield animation once, one fulfilled from the start shows the checked shield, and an
 * open item shows the plain shield.
 */
enum class AlertType {
    AnimateFulfilled,
    Fulfilled,
    NotFulfilled
}
