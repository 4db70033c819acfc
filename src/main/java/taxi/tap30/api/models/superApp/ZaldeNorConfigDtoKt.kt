package taxi.tap30.api.models.superApp

import taxi.tap30.passenger.domain.entity.appconfig.ZaldeNorCategory
import taxi.tap30.passenger.domain.entity.appconfig.ZaldeNorConfig
import taxi.tap30.passenger.domain.entity.appconfig.ZaldeNorStatic

/**
 * The receiver is nullable, so an absent config maps to ZaldeNorConfig.default rather than
 * failing.
 */
fun ZaldeNorConfigDto?.toDomain(): ZaldeNorConfig =
    when {
        this != null -> {
            ZaldeNorConfig(
                enable = enable,
                categories = categories?.map { it.toDomain() } ?: emptyList(),
                static = this.static?.toDomain() ?: ZaldeNorStatic.default
            )
        }
        else             -> ZaldeNorConfig.default
    }

fun ZaldeNorCategoryDto.toDomain(): ZaldeNorCategory {
    return ZaldeNorCategory(
        name = name,
        displayName = displayName,
        image = image
    )
}

/**
 * Null lists become empty lists and a null placeholder becomes an empty string; the three flags
 * pass through unchanged.
 */
fun ZaldeNorStaticDto.toDomain() = ZaldeNorStatic(
    searchIcons = searchIcons ?: emptyList(),
    searchPlaceHolder = searchPlaceHolder.orEmpty(),
        locationEnabled= locationEnabled,
        recentSearchesEnabled= recentSearchesEnabled,
        trendSearchesEnabled= trendSearchesEnabled,
        trendsDurations = trendsDurations ?: emptyList(),
)
