package app.model

/**
 * The super-app module a search is limited to; ALL searches every module.
 */
enum class SearchModule {
    ALL,
    FOOD,
    SHOP,
    SUPERMARKET,
    RIDE,
    NETCHARGE,
    FINANCE,
    DOCTOR
}
