/*
 * Converts bullet points to and from their cache form, copying both fields unchanged.
 */
package app.cache.mapper

import app.resource.BulletPoint

internal fun BulletPoint.toBulletPointCacheDto() =
    BulletPointCacheDto(title = title, description = description)

internal fun BulletPointCacheDto.toBulletPoint() =
    BulletPoint(title = title, description = description)
