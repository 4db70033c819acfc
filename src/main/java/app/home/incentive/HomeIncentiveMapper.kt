/*
 * Maps an incentive to the home strip model only for the SurpriseElement offer mode; any other
 * mode, or a missing title or description, yields null.
 */
package app.home.incentive

import app.incentive.model.Incentive
import app.incentive.model.RideOfferMode

internal fun Incentive.toHomeIncentiveStripUIModel(): HomeIncentiveStripUIModel? {
    if (type != RideOfferMode.SurpriseElement) return null
    val title = descriptions.title
    val description = descriptions.description
    if (title == null || description == null) return null
    return HomeIncentiveStripUIModel(
        title = title,
        description = description,
    )
}
