package h3

/**
 * Size step of a price: it picks the amount's and the currency's text styles.
 */
enum class PriceSize {
    XXLarge,
    XLarge,
    Large,
    Medium,
    Small,
    XSmall,
}
