/*
 * Holds the resolved icon, title, button label and loading flag for one quest strip.
 */
package ridepreview.incentive2

import app.architecture.StringResource

data class IncentiveStripUIModel(
    val type: IncentiveQuestStripType,
    val startIcon: Int?,
    val title: StringResource,
    val buttonText: StringResource?,
    val isLoading: Boolean,
)
