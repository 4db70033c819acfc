/*
 * Enumerates badge styles; fromWireValue matches names case-sensitively and returns null for null
 * or unknown input.
 */
package ridepreview

enum class BadgeType {
  INFO,
  SUCCESS,
  WARNING,
  NEGATIVE,
  NEUTRAL;

  companion object {
    fun fromWireValue(value: String?): BadgeType? {
      return entries.find { it.name == value }
    }
  }
}
