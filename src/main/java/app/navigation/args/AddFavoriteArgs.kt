package app.navigation.args

/** Route key of the add-favorite screen; it carries no arguments. */
data object AddFavoriteArgs
