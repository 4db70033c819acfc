package app.navigation.routes3

/** Route key of the unread safety chat message popup; it carries no arguments. */
data object RideSafetyChatUnreadMessagePopupRoute
