/*
 * One city search result: city and province names plus a camera coordinate.
 */
package app.search.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchCityResultItem(val cityName: String, val provinceName: String, val camera: Coordinates)
