package app.search.model

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Represents a location selected from city-wide search results.
 */
public data class SelectedLocationFromCitySearch(
    public override val selectedLocation: Coordinates,
) : SearchSelection()
