package analytics.tracking

/**
 * The client platform a venture activity record comes from.
 */
enum class BadgeType {
    ANDROID,
}
