package app.navigation.args

/** Route key of the core service loading screen; it carries no arguments. */
data object CoreServiceLoadingArgs
