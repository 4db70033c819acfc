package app.payment2

import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

/** A ride paid from the wallet is shown as paid by the wallet after it ends; one switched back to cash as cash. */
class PaymentMethodMapperTest {

    @Test
    fun aRidePaidFromTheWalletShowsTheWalletAndACashRideCash() {
        val mapper = PaymentMethodMapper()
        assertEquals(PaymentMethod2.SollafenWallet, mapper.execute(PaymentMethod.Credit, WalletType.SollafenWallet))
        assertEquals(PaymentMethod2.Bnpl, mapper.execute(PaymentMethod.Credit, WalletType.BNPL))
        assertEquals(PaymentMethod2.Cash, mapper.execute(PaymentMethod.Cash, null))
    }
}
