/*
 * Serializable support contact details where number and email both default to null, so the mock
 * carries neither.
 */
package app.api.mapper

import kotlinx.serialization.Serializable

@Serializable
data class SupportInfoDto(
    val number: String? = null,
    val email: String? = null
) {
    companion object {
        val mock = SupportInfoDto()
    }
}
