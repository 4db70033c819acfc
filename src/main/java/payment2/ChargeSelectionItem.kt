/*
 * Holds one choosable charge option; description, icon and balance may be absent.
 */
package payment2

data class ChargeSelectionItem(
    val walletType: String,
    val id:String,
    val title: String,
    val description: String?,
    val icon: String?,
    val balance:Long?
)
