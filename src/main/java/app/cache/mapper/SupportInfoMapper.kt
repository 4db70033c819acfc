/*
 * Copies number and email between SupportInfoCacheDto and SupportInfo in both directions, passing
 * nulls through unchanged.
 */
package app.cache.mapper

import app.resource.SupportInfo

fun SupportInfoCacheDto.toSupportInfo(): SupportInfo {
    return SupportInfo(
        number = number,
        email = email,
    )
}

fun SupportInfo.toSupportInfoCacheDto(): SupportInfoCacheDto {
    return SupportInfoCacheDto(
        number = number,
        email = email,
    )
}
