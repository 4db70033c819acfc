package registration

/**
 * Step of the BNPL registration flow, set by BNPLRegistrationViewModel and acted on by
 * updateWithNavigation. Back is ignored in every state but Idle and Navigate.
 */
sealed class NavigationState {
    data object Idle : NavigationState()

    /** Show the registration step whose sub-route is [route]. */
    data class Navigate(val route: String) : NavigationState()
    data object NavigatedToSSNValidation : NavigationState()
    data object ActivationStarted : NavigationState()
    data object ActivationFinished : NavigationState()
    data object ActivateCreditWalletAndNavigateToError : NavigationState()
}
