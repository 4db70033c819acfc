/*
 * Holds a tunnel's optional name, with equality and hashing based only on that name.
 */
package tunnel

class TunnelInfo(
    val name: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TunnelInfo

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, which is consistent with equals treating two null names as
        // equal.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TunnelInfo(name='$name')"
    }
}
