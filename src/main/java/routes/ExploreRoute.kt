package routes

/** Route key of the finding-driver (explore) screen; it carries no arguments. */
data object ExploreRoute
