package taxi.tap30.passenger.model

/** One row of the credit history list, as shown: texts ready to display. */
data class CreditHistory(val title: String, val amount: String, val amountColor: String, val date: String)
