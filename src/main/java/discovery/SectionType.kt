package discovery

/**
 * The kind of content a discovery section holds; the layout names it by the constant's name.
 */
enum class SectionType {
    BANNER,
    DISCOUNT,
    PROMO,
}
