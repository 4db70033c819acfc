/*
 * Extension functions map SmartLocation to and from the flat SmartLocationEntity and to
 * ShortcutWidgetEntity. They split place.location into separate latitude and longitude fields and
 * store the enum type by name.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType

fun SmartLocation.toShortcutWidgetEntity(widgetId: Int): ShortcutWidgetEntity {
    return ShortcutWidgetEntity(
        widgetId,
        id,
        place.location.latitude,
        place.location.longitude,
        title,
        iconId!!
    )
}

fun SmartLocationEntity.toSmartLocation(): SmartLocation {
    return SmartLocation(
        id = id,
        place = Place(
            shortAddress = shortAddress,
            address = address,
            location = Coordinates(
                latitude = latitude,
                longitude = longitude
            )
        ),
        title = title,
        type = SmartLocationType.valueOf(type),
        iconId = iconId
    )
}

fun SmartLocation.toSmartLocationEntity(): SmartLocationEntity {
    return SmartLocationEntity(
        id,
        place.location.latitude,
        place.location.longitude,
        null,
        place.shortAddress,
        place.address,
        type.name,
        title,
        iconId!!
    )
}
