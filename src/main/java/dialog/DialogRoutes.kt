package dialog

/** Routes of full-width dialogs shown over the in-ride screen. */
sealed class DialogRoutes(val route: String) {
    object InRideDialog : DialogRoutes("gallaro/incentive-dialog")
}
