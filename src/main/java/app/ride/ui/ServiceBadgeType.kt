/*
 * Defines badge variants, parsed from wire strings by exact, case-sensitive name match.
 */
package app.ride.ui

/**
 * Semantic variant for a [ServiceBadge].
 */
enum class ServiceBadgeType {
  INFO,
  SUCCESS,
  WARNING,
  NEGATIVE,
  NEUTRAL;

  companion object {
    /**
     * Null or unknown values yield null.
     */
    fun fromWireValue(value: String?): ServiceBadgeType? {
      return entries.find { it.name == value }
    }
  }
}
