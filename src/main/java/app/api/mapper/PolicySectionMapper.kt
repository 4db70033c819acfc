/*
 * Builds a PolicySection; bullet points are each mapped, a null list becoming empty.
 */
package app.api.mapper

import app.resource.PolicySection

fun PolicySectionDto.toPolicySection() = PolicySection(
    title = this.title,
    description = this.description,
    bulletPoints = this.bulletPoints?.map { it.toBulletPoint() } ?: emptyList()
)
