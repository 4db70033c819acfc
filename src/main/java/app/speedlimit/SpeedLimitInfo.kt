/*
 * Holds an optional speed, its unit and sign standard, with value equality, hashing and text form
 * over all three fields.
 */
package app.speedlimit

class SpeedLimitInfo {

    val speed: Int?

    val unit: SpeedUnit

    val sign: RoadSignStandard

    constructor(speed: Int?, unit: SpeedUnit, sign: RoadSignStandard) {
        this.speed = speed
        this.unit = unit
        this.sign = sign
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so null or any other type returns false.
        if (javaClass != other?.javaClass) return false
        other as SpeedLimitInfo
        if (speed != other.speed) return false
        if (unit != other.unit) return false
        if (sign != other.sign) return false
        return true
    }

    override fun hashCode(): Int {
        // A null speed contributes 0, so it hashes like a speed of 0, but equals still tells the
        // two apart.
        var result = speed ?: 0
        result = 31 * result + unit.hashCode()
        result = 31 * result + sign.hashCode()
        return result
    }

    override fun toString(): String = "SpeedLimitInfo(" +
        "speed=$speed," +
        " unit=$unit," +
        " sign=$sign)"

}
