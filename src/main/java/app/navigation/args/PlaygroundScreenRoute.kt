package app.navigation.args

/** Route key of the component playground screen; it carries no arguments. */
data object PlaygroundScreenRoute
