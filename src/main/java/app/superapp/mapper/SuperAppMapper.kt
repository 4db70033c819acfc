/*
 * Assembles the domain SuperAppInit from its DTO by delegating each section to its own mapper.
 */
package app.superapp.mapper

import app.superservice.ActivityWidget
import app.superservice.SuperAppInit
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppInitDto

/**
 * A missing activity widget becomes one with no active ride, and a missing extended grid or
 * missing promotion details stay null. The service grid and static data are mapped without null
 * checks.
 */
fun SuperAppInitDto.toSuperApp(): SuperAppInit = SuperAppInit(
    activityWidget = activityWidgetDto?.toActivityWidget() ?: ActivityWidget(activeRide = null),
    serviceGrid = serviceGridDto.toServiceGrid(),
    extendedServiceGrid = extendedServiceGrid?.toServiceGrid(),
    staticData = staticDataDto.toStaticData(),
    promotionDetail = promotionDetails?.toDomain()
)
