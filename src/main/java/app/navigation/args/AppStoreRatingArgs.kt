package app.navigation.args

/** Route key of the store rating prompt screen; it carries no arguments. */
data object AppStoreRatingArgs
