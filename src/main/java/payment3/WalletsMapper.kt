/*
 * Builds domain Wallets from the DTO. Only directDebit is carried over, and it stays null when
 * absent.
 */
package payment3

import payment2.Wallets
import taxi.tap30.wallet.api.dto.WalletsDto

fun WalletsDto.toWallets(): Wallets = Wallets(
    directDebit = directDebit?.toStatusDetail()
)
