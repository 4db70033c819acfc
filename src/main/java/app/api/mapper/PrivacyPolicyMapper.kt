/*
 * Converts a privacy policy DTO into the resource model, mapping each section in its original
 * order.
 */
package app.api.mapper

import app.resource.PolicySection
import app.resource.PrivacyPolicy

fun PrivacyPolicyDto.toPrivacyPolicy(): PrivacyPolicy =
    PrivacyPolicy(sections = sections.map { it.toPolicySection() })
