package navigation2

/** Route key of the profile details host screen; it carries no arguments. */
data object ProfileArgs
