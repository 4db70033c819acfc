/*
 * A penalty entry pairing an amount with a title, plus one fixed sample instance.
 */
package taxi.tap30.passenger.domain.entity

data class PenaltyRecord(
    val amount: Long,
    val title: String,

    ) {
    companion object {
        val fixture = PenaltyRecord(
            title = "جریمه ماه اول",
            amount = 5000L
        )
    }
}
