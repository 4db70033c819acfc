/*
 * Pairs an integer widget id with one smart location value.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation

data class Widget(val widgetId: Int, val smartLocation: SmartLocation)
