/*
 * Holds wallet enhancement flags; card clickability and the provider switch link are nullable, so
 * a config may omit them.
 */
package taxi.tap30.passenger.domain.entity.wallet

data class WalletEnhancementConfig(
    val enable: Boolean,
    val cardClickable: Boolean?,
    val providerSwitchLink: String?,
) {
    companion object {
        /**
         * Default enables the feature and makes the card clickable.
         */
        val default = WalletEnhancementConfig(
            enable = true,
            cardClickable = true,
            providerSwitchLink = "https://app.example/products/bnpl?source={SOURCE}",
        )
    }
}
