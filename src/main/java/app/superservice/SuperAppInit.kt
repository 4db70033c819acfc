/*
 * Bundles the activity widget, service grid and static data; the extended grid and promotion
 * detail may be null.
 */
package app.superservice

import taxi.tap30.passenger.domain.entity.StaticData

data class SuperAppInit(
    val activityWidget: ActivityWidget,
    val serviceGrid: ServiceGrid,
    val extendedServiceGrid: ServiceGrid?,
    val staticData: StaticData,
    val promotionDetail: PromotionDetail?,
)
