/*
 * Describes a penalty as policy text, itemised records and a total amount, with a companion sample
 * instance built from fixed values.
 */
package taxi.tap30.passenger.domain.entity

data class Penalty(
    val policyText: String,
    val records: List<PenaltyRecord>,
    val amount: Long
) {

    companion object {
        /**
         * Nothing ties amount to the records: here the records add up to 5000 + 15000 = 20000,
         * while amount is set to 25000.
         */
        val fixture = Penalty(
            "در صورتی که بدهی خود را تا ۵ روز پس از موعد مقرر تسویه نکنید، مشمول ماهیانه ۵٪ جریمه‌ی دیرکرد می‌شود.",
            listOf(
                PenaltyRecord(5000, "جریمه ماه اول"),
                PenaltyRecord(15000, "جریمه ماه دوم"),
            ),
            25000
        )
    }
}
