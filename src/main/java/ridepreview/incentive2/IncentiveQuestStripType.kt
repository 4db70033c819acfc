package ridepreview.incentive2

/**
 * The kind of incentive quest a ride preview strip shows; the local counterpart of the domain
 * RideOfferMode.
 */
enum class IncentiveQuestStripType {
    Classic,
    EvraLio,
    SurpriseElement,
    BackToBack,
}
