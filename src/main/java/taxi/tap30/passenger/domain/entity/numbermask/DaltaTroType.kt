package taxi.tap30.passenger.domain.entity.numbermask

import java.io.Serializable

/**
 * Each subclass fixes its own type string; only None carries extra data.
 */
sealed class DaltaTroType(val type: String) : Serializable {
    data object Direct : DaltaTroType("DIRECT")

    data object Secure : DaltaTroType("SECURE")

    data class None(
        val notificationKey: String?,
    ) : DaltaTroType("NONE")
}
