package model

/**
 * The tutorial of the direct debit onboarding screen: a title, short highlights shown in one row,
 * and a longer description.
 */
data class DirectDebitInfo(
    val title: String,
    val highlights: List<String>,
    val description: String,
)
