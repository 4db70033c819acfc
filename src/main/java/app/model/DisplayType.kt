package app.model

/**
 * How a search section lays out its items.
 */
enum class DisplayType {
    UNKNOWN,
    LIST,
    CAROUSEL,
    GRID,
    BADGE,
    DESCRIPTION
}
