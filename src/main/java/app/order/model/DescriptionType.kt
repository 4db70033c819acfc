package app.order.model

/**
 * How an order's description lines are laid out: stacked one under another or inline.
 */
enum class DescriptionType {
    STACK,
    INLINE
}
