package menu.usecase

/**
 * The icon of a menu entry; the menu UI maps each one to its own image.
 */
enum class MenuIcon {
    Wallet,
    Bnpl,
    Discount,
    Messages,
    Settings,
    RideHistory,
    Orders,
    Favorite,
    Safety,
    Support,
    Referral,
    Components,
    Map,
}
