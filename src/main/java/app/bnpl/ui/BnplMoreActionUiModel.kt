/*
 * Display data for one entry in a provider's extra actions: texts, icon URL and its BnplAction.
 */
package app.bnpl.ui

import taxi.tap30.passenger.domain.entity.bnpl.BnplAction

data class BnplMoreActionUiModel(
    val title: String,
    val description: String?,
    val iconUrl: String,
    val action: BnplAction,
)
