package navigation.guidance

/**
 * Whether the location used for routing is trusted (Normal) or judged too noisy to follow.
 */
enum class RoutingLocationStatus {
    Normal,
    Noisy,
}
