/*
 * Converts a privacy policy to and from its cached form, mapping each section in order through the
 * section converters.
 */
package app.cache.mapper

import app.resource.PrivacyPolicy

fun PrivacyPolicyCacheDto.toPrivacyPolicy(): PrivacyPolicy =
    PrivacyPolicy(
        sections = sections.map { it.toPolicySection() },
    )

fun PrivacyPolicy.toPrivacyPolicyCacheDto(): PrivacyPolicyCacheDto =
    PrivacyPolicyCacheDto(
        sections = sections.map { it.toPolicySectionCacheDto() },
    )
