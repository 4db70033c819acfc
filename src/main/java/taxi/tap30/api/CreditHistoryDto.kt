package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * JSON keys "text" and "color" map to message and amountTextColor; date and color stay unparsed
 * strings.
 */
data class CreditHistoryDto(
    /**
     * @property amount Amount of the entry.
     */
    @SerializedName("amount")
    val amount: Int,
    /**
     * @property message Message text.
     */
    @SerializedName("text")
    val message: String,
    /**
     * @property date Date text.
     */
    @SerializedName("date")
    val date: String,
    /**
     * @property currency Currency of the amount.
     */
    @SerializedName("currency")
    val currency: String,
    /**
     * @property amountTextColor Amount text color.
     */
    @SerializedName("color")
    val amountTextColor: String
)
