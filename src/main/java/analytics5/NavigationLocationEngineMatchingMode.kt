/*
 * Serializable set of three matching modes, including an unspecified one.
 */
package analytics5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Entries encode by constant name, so renaming one changes the serialized form.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.location.NavigationLocationEngineMatchingMode")
enum class NavigationLocationEngineMatchingMode {
    MATCHING_MODE_UNSPECIFIED,
    MATCHING_MODE_MAPBOX,
    MATCHING_MODE_FORCE_MATCHED,
}
