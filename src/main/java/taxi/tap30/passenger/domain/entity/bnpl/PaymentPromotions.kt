package taxi.tap30.passenger.domain.entity.bnpl

/**
 * Container for BNPL promotions at different places in the app.
 *
 * @property walletPage Promotion for wallet page
 * @property rideBottomSheet Promotion for ride bottom sheet
 * @property torvoVel Promotion for ride payment
 * @property findingBottomSheet Promotion for finding bottom sheet
 *
 * @see PaymentPromotion for individual promotion structure
 */
data class PaymentPromotions(
    val walletPage:         PaymentPromotion? = null,
    val rideBottomSheet:    PaymentPromotion? = null,
    val torvoVel:        PaymentPromotion? = null,
    val findingBottomSheet: PaymentPromotion? = null,
)
