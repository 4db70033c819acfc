package app.subscription

/** One question of the price-lock help page with its answer. */
data class Faq(
    val question: String,
    val answer: String,
)
