/*
 * Converts policy sections between the cached serializable form and the resource model, sending
 * each bullet point through its own converter and keeping the list order.
 */
package app.cache.mapper

import app.resource.PolicySection

fun PolicySectionCacheDto.toPolicySection(): PolicySection =
    PolicySection(
        title = title,
        description = description,
        bulletPoints = bulletPoints.map { it.toBulletPoint() },
    )

fun PolicySection.toPolicySectionCacheDto(): PolicySectionCacheDto =
    PolicySectionCacheDto(
        title = title,
        description = description,
        bulletPoints = bulletPoints.map { it.toBulletPointCacheDto() },
    )
