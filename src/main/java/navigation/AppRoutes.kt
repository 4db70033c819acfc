package navigation

/** Routes of the destinations that the incentive graph adds to the host graph. */
sealed class AppRoutes(val route: String) {
    /** A destination that draws nothing. */
    data object Blank : AppRoutes("blank")

    data object SurpriseElementClaimedDialog : AppRoutes("surprise_element_claimed_dialog")

    data object SurpriseElementMoreInfoDialog : AppRoutes("surprise_element_more_info_dialog")
}
