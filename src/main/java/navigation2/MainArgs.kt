package navigation2

/** Route key of the main menu screen; it carries no arguments. */
data object MainArgs
