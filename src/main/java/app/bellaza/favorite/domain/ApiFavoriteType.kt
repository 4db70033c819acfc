package app.bellaza.favorite.domain

/**
 * Kind of a saved place. Home and Work can each be saved once; Other any number of times.
 */
enum class ApiFavoriteType {
    Home,
    Work,
    Other,
}
