/*
 * Describes where a client runs as a serializable sealed hierarchy; each subtype's serial name is
 * its polymorphic discriminator, and its type property repeats that name.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("cab.sollafen.ripple.core.Platform")
public sealed class Platform {
    public abstract val type: String

    @Serializable
    @SerialName("native")
    public data class Native(val device: DeviceInfo, val os: DeviceInfo) : Platform() {
        /**
         * Transient keeps type out of the encoded fields, so decoding restores it from this
         * default.
         */
        @Transient
        override val type: String = "native"

    }

    @Serializable
    @SerialName("server")
    public data object Server : Platform() {
        override val type: String = "server"
    }

    @Serializable
    @SerialName("web")
    public data class Web(val browser: DeviceInfo, val device: DeviceInfo, val os: DeviceInfo) : Platform() {
        @Transient
        override val type: String = "web"

    }
}
