/*
 * Extension functions convert search API DTOs and Android Location into search models and
 * Coordinates. Result items convert their nested entrances and give the POI-feedback flag a
 * default when it is missing. A city response becomes a flat list of items with camera
 * coordinates.
 */
package search.mapper

import android.location.Location
import ride.notification.toCoordinates
import app.search.model.SearchCityResultItem
import app.search.model.SearchEntrance
import app.search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.search.api.SearchCityResultDto
import taxi.tap30.passenger.search.api.SearchEntranceDto
import taxi.tap30.passenger.search.api.SearchResultItemDto
import taxi.tap30.passenger.search.domain.model.SearchItemType

/**
 * Only the exact string "FAVORITE" maps to FAVORITE. "DEFAULT" and every other value, including
 * case variants such as "favorite", fall back to DEFAULT.
 */
internal fun SearchResultItem.getSuggestionType(): SearchItemType = when (type) {
    "FAVORITE" -> SearchItemType.FAVORITE
    "DEFAULT" -> SearchItemType.DEFAULT
    else -> SearchItemType.DEFAULT
}

internal fun Location.toCoordinate(): Coordinates = Coordinates(latitude, longitude)

internal fun SearchEntranceDto.toSearchEntrance(): SearchEntrance =
    SearchEntrance(id, title, location.toCoordinates())

/**
 * Entrances stay null when the DTO has none, which keeps "absent" distinct from an empty list. A
 * null requiresPoiFeedback becomes false.
 */
internal fun SearchResultItemDto.toSearchResultItem(): SearchResultItem =
    SearchResultItem(
        id = id,
        type = type,
        iconUrl = iconUrl,
        location = location,
        title = title,
        subtitle = subtitle,
        entrances = entrances?.map { it.toSearchEntrance() },
        requiresPoiFeedback = requiresPoiFeedback ?: false,
        poiUid = poiUid,
    )

/**
 * Produces one item per searchResult entry in the same order, and an empty result list yields an
 * empty list.
 */
internal fun SearchCityResultDto.toSearchCityResultItems(): List<SearchCityResultItem> =
    this.searchResult.map { dto ->
        SearchCityResultItem(
            cityName = dto.cityName,
            provinceName = dto.provinceName,
            camera = dto.camera.toCoordinates(),
        )
    }
