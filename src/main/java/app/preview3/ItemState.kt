package app.preview3

/** How a service row or group of the ride preview is shown: picked, pickable, or not available. */
enum class ItemState {
    Selected,
    Unselected,
    Disabled,
}
