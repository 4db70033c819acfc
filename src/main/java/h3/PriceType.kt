package h3

/**
 * Tone of a price: it picks the content colour of the amount and the currency.
 */
enum class PriceType {
    Accent,
    Neutral,
    Positive,
    Warning,
    Negative,
}
