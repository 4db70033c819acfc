package taxi.tap30.api.models.superApp

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppSearchCategory
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppSearchConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppSearchStatic

/**
 * The receiver is nullable, so an absent config maps to SuperAppSearchConfig.default rather than
 * failing.
 */
fun SuperAppSearchConfigDto?.toDomain(): SuperAppSearchConfig =
    when {
        this != null -> {
            SuperAppSearchConfig(
                enable = enable,
                categories = categories?.map { it.toDomain() } ?: emptyList(),
                static = this.static?.toDomain() ?: SuperAppSearchStatic.default
            )
        }
        else             -> SuperAppSearchConfig.default
    }

fun SuperAppSearchCategoryDto.toDomain(): SuperAppSearchCategory {
    return SuperAppSearchCategory(
        name = name,
        displayName = displayName,
        image = image
    )
}

/**
 * Null lists become empty lists and a null placeholder becomes an empty string; the three flags
 * pass through unchanged.
 */
fun SuperAppSearchStaticDto.toDomain() = SuperAppSearchStatic(
    searchIcons = searchIcons ?: emptyList(),
    searchPlaceHolder = searchPlaceHolder.orEmpty(),
        locationEnabled= locationEnabled,
        recentSearchesEnabled= recentSearchesEnabled,
        trendSearchesEnabled= trendSearchesEnabled,
        trendsDurations = trendsDurations ?: emptyList(),
)
