/*
 * Builds the domain config from the DTO, lifting every field out of the nested review object so
 * the domain type has no review wrapper.
 */
@file:JvmName("ChangeRideParametersConfigDtoKt")

package taxi.tap30.api.appconfigdto.changerideparametersDto

import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersConfig

fun ChangeRideParametersConfigDto.toChangeRideParametersConfig(): ChangeRideParametersConfig {
    // Title and discountChange go through their own mappers; the three text strings are copied
    // unchanged.
    return ChangeRideParametersConfig(
        title = this.review.title.toChangeRideParametersTitle(),
        discountChange = this.review.discountChange.toChangeRideParametersDiscountChange(),
        priceChangeText = this.review.priceChangeText,
        acceptText = this.review.acceptText,
        rejectText = this.review.rejectText
    )
}
