package taxi.tap30.passenger.domain.discount

/**
 * The screen the discount list was opened from; navigation carries it by name and the open event
 * logs its name.
 */
enum class DiscountSourceArgs {
    Menu,
    GallaRo,
    TorvaVex
}
