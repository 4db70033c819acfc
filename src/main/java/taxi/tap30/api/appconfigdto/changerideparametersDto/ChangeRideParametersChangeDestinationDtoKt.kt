/*
 * Copies a destination-change DTO field by field into its domain entity; the title mapper calls it
 * for the nested changeDestination value.
 */
@file:JvmName("ChangeRideParametersChangeDestinationDtoKt")

package taxi.tap30.api.appconfigdto.changerideparametersDto

import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersChangeDestination

fun ChangeRideParametersChangeDestinationDto.toChangeRideParametersChangeDestination(): ChangeRideParametersChangeDestination {
    return ChangeRideParametersChangeDestination(
        multi = this.multi,
        single = this.single
    )
}
