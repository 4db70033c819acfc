package taxi.tap30.passenger.compose.designsystem.components.shimmer

/**
 * The area a shimmer sweeps across: a custom rectangle set later, the whole window, or the bounds
 * of the view it is applied to.
 */
enum class ShimmerBounds {
    ShimmerBoundsCustom,
    ShimmerBoundsWindow,
    ShimmerBoundsView,
}
