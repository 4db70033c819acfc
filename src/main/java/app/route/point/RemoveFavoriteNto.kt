/*
 * Serializable payload holding one id, with a sample instance.
 */
package app.route.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the package path, identifies this class when encoded.
 */
@Serializable
@SerialName("example.navapp.core.ui.navigation.model.RemoveFavoriteNto")
data class RemoveFavoriteNto(
    val id: Long
) {
    companion object {
        val mock: RemoveFavoriteNto = RemoveFavoriteNto(
            id = 0,
        )
    }
}
