package ridepreview.incentive2

import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive as IncentiveQuestDailyStatus
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.model.RideOfferMode
import app.architecture.StringResource
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Returns the action button label for a strip.
 * Returns null for any status other than READY, except SurpriseElement INVALID, which gets a "more detail" label.
 */
fun getButtonText(type: RideOfferMode, status: ApplyStatus): StringResource? = when {
    // Checked before the READY test; otherwise SurpriseElement INVALID would fall into the null
    // branch.
    type == RideOfferMode.SurpriseElement && status == ApplyStatus.INVALID ->
        StringResource.ResStringResource(R.string.ride_preview_surprise_element_more_detail)
    status != ApplyStatus.READY -> null
    // READY: each type has its own label
    else -> when (type) {
        // This when is exhaustive over RideOfferMode, so a new mode will not compile until it gets
        // a label.
        RideOfferMode.Classic       -> StringResource.ResStringResource(R.string.get_reward)
        RideOfferMode.EvraLio    -> StringResource.ResStringResource(R.string.ride_preview_apply_discount)
        RideOfferMode.SurpriseElement -> StringResource.ResStringResource(R.string.ride_preview_apply_discount)
        RideOfferMode.BackToBack    -> StringResource.ResStringResource(R.string.ride_preview_get_discount)
    }
}

private fun resolveStartIcon(type: RideOfferMode, status: ApplyStatus): Int? = when {
    // APPLIED must come first: it also passes the != INVALID test below and would get the discount
    // icon.
    type == RideOfferMode.SurpriseElement && status == ApplyStatus.APPLIED  -> R.drawable.ic_gift_new
    type == RideOfferMode.SurpriseElement && status != ApplyStatus.INVALID -> R.drawable.ic_discount_fill_new_white
    else -> null
}

private fun resolveTitle(
    type: RideOfferMode,
    descriptions: IncentiveQuestDescriptions,
    status: ApplyStatus,
): StringResource = when (type) {
    RideOfferMode.Classic, RideOfferMode.EvraLio, RideOfferMode.BackToBack -> {
        val text = if (status == ApplyStatus.READY) {
            // A missing description yields an empty title rather than hiding the strip.
            descriptions.prizeSuggestion ?: ""
        } else {
            descriptions.preview ?: ""
        }
        StringResource.TextStringResource(text)
    }
    RideOfferMode.SurpriseElement -> when (status) {
        ApplyStatus.APPLIED   -> StringResource.ResStringResource(R.string.ride_preview_discounted)
        ApplyStatus.READY     -> StringResource.ResStringResource(R.string.ride_preview_has_discount)
        else                  -> StringResource.ResStringResource(R.string.ride_preview_has_not_surprise_element)
    }
}

/** Maps [RideOfferMode] from the domain model to the local [IncentiveQuestStripType]. */
private fun RideOfferMode.toStripType(): IncentiveQuestStripType = when (this) {
    RideOfferMode.Classic         -> IncentiveQuestStripType.Classic
    RideOfferMode.EvraLio      -> IncentiveQuestStripType.EvraLio
    RideOfferMode.SurpriseElement -> IncentiveQuestStripType.SurpriseElement
    RideOfferMode.BackToBack      -> IncentiveQuestStripType.BackToBack
}

fun IncentiveQuestDailyStatus.toIncentiveQuestStripUIModel(loading: Boolean = false): IncentiveStripUIModel? {
    // Applied or invalid quests get no strip, and the caller receives null, except
    // SurpriseElement, whose applied and invalid states have their own icon, title and button.
    if (type != RideOfferMode.SurpriseElement && status == ApplyStatus.APPLIED) return null
    if (type != RideOfferMode.SurpriseElement && status == ApplyStatus.INVALID) return null

    return IncentiveStripUIModel(
        type = type.toStripType(),
        startIcon = resolveStartIcon(type, status),
        title = resolveTitle(type, descriptions, status),
        buttonText = getButtonText(type, status),
        isLoading = loading
    )
}
