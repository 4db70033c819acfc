/*
 * Maps the title DTO to its domain entity, delegating the nested changeDestination to its own
 * mapper and copying addDestination as is.
 */
@file:JvmName("ChangeRideParametersTitleDtoKt")

package taxi.tap30.api.appconfigdto.changerideparametersDto

import taxi.tap30.passenger.domain.entity.appconfig.changerideparameters.ChangeRideParametersTitle

fun ChangeRideParametersTitleDto.toChangeRideParametersTitle(): ChangeRideParametersTitle {
    return ChangeRideParametersTitle(
        changeDestination = this.changeDestination.toChangeRideParametersChangeDestination(),
        addDestination = this.addDestination
    )
}
