/*
 * Copies name and nameFa unchanged from the DTO into a new LocationNameByLanguage.
 */
package reverse

import location.model.LocationNameByLanguage

internal fun LocationNameByLanguageDto.toLocationNameByLanguage(): LocationNameByLanguage{
    return LocationNameByLanguage(
        name = name,
        nameFa = nameFa,
    )
}
