package app.ridetype

/**
 * The kind of ride a service key stands for: a line (shared, fixed-route) ride or any other ride.
 */
enum class RideServiceType {
    Line,
    Regular,
}
