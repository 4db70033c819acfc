/*
 * Empty sealed, serializable base; subclasses must stay in this package and module.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

sealed class PoiItemTypePayload : Serializable
