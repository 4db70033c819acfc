/*
 * Serializable Clarity settings whose projectId may be absent and then defaults to null; default
 * and mock hold identical values.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClarityConfigDto2(
    val enable: Boolean,
    val projectId: String? = null,
) {
    companion object {
        val default = ClarityConfigDto2(false, null)

        val mock = ClarityConfigDto2(false, null)
    }
}
