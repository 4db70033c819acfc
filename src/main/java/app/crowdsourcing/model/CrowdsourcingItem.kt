package app.crowdsourcing.model

import app.resource.InRideCrowdsourcingItemResource

/**
 * One choice of the crowdsourcing dialog: its icon url shown above its title.
 */
data class CrowdsourcingItem(
    val id: String,
    val title: String,
    val icon: String,
)

fun InRideCrowdsourcingItemResource.toCrowdsourcingItemUiModel(): CrowdsourcingItem =
    CrowdsourcingItem(id = id, title = title, icon = icon)
