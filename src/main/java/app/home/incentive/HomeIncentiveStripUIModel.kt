/*
 * Text for the home incentive strip; both fields are non-null.
 */
package app.home.incentive

internal data class HomeIncentiveStripUIModel(
    val title: String,
    val description: String,
)
