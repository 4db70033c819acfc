/*
 * Base of the search selection kinds; every subclass must provide the chosen location.
 */
package app.search.model

import taxi.tap30.passenger.domain.entity.Coordinates

sealed class SearchSelection {
    abstract val selectedLocation: Coordinates
}
