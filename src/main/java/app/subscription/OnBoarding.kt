package app.subscription

/** The price-lock introduction: its texts, the button title and the rules listed under them. */
data class OnBoarding(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val rules: List<Rule>,
)
