package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.domain.entity.CreditInfo

/**
 * The call alert and surge info may be null, and destinations may be empty; only origin is always
 * present.
 */
data class RidePreviewResponseDto(
    @b_2("serviceCategoriesInfo")
    val serviceCategoriesInfo: List<ServiceCategoryInfoDto>,
    @b_2("credit")
    val credit: CreditInfo,
    @b_2("currency")
    val currency: CurrencyDto,
    @b_2("anonymousCallAlert")
    val anonymousCallAlert: AnonymousCallAlertDto?,
    @b_2("origin")
    val origin: PlaceDto,
    @b_2("destinations")
    val destinations: List<PlaceDto>,
    @b_2("surgePricingInfo")
    val surgePricingInfo: SurgePricingInfoDto?,
)
