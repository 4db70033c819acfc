/*
 * Copies the discount-change DTO's title and text straight into the domain entity; the config
 * mapper calls it while flattening the review object.
 */
@file:JvmName("ChangeRideParametersDiscountChangeDtoKt")

package taxi.tap30.api.appconfigdto.changerideparametersDto

import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersDiscountChange

fun ChangeRideParametersDiscountChangeDto.toChangeRideParametersDiscountChange(): ChangeRideParametersDiscountChange {
    return ChangeRideParametersDiscountChange(
        title = this.title,
        text = this.text
    )
}
