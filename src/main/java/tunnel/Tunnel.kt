/*
 * Models a tunnel road object. The superclass takes the constructor arguments, and Tunnel adds a
 * TunnelInfo that it folds into equality, hashing and the string form.
 */
package tunnel

import com.mapbox.navigator.RoadObject
import oi.b_2

class Tunnel(
    id: String,
    val info: TunnelInfo,
    from: Double?,
    provider: String,
    is3d: Boolean?,
    nativeRoadObject: RoadObject
) : b_2(id, 0, from, provider, is3d, nativeRoadObject) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a Tunnel.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Tunnel

        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "Tunnel(info=$info), ${super.toString()}"
    }
}
