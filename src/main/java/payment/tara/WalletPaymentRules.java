package payment.tara;

import taxi.tap30.passenger.domain.entity.ChargedMethod;
import taxi.tap30.passenger.domain.entity.PaymentMethod;
import taxi.tap30.passenger.domain.entity.WalletType;

import ride.payment.RideAndPaymentSetting;
import ride.payment.RideAndPaymentSettingKt;

/**
 * Rules that decide how a ride is paid, all gated on the SollafenWallet balance being sufficient.
 */
public final class WalletPaymentRules {
    /**
     * True for a Credit ride on SollafenWallet charged by any method except TaraIpg. It never holds
     * together with the TaraIpg variant below.
     */
    public static final boolean isCreditSollafenWalletNonTara(RideAndPaymentSetting setting) {
        return RideAndPaymentSettingKt.isSollafenWalletSufficient(setting) && setting.getChargedMethod() != ChargedMethod.TaraIpg && setting.getRidePaymentMethod() == PaymentMethod.Credit && setting.getRideWalletType() == WalletType.SollafenWallet;
    }

    /**
     * Same as above but only when the charge went through TaraIpg.
     */
    public static final boolean isTaraIpgCreditSollafenWallet(RideAndPaymentSetting setting) {
        return RideAndPaymentSettingKt.isSollafenWalletSufficient(setting) && setting.getChargedMethod() == ChargedMethod.TaraIpg && setting.getRidePaymentMethod() == PaymentMethod.Credit && setting.getRideWalletType() == WalletType.SollafenWallet;
    }

    /**
     * Any ride payment method other than Credit counts, whatever the wallet type or charged
     * method.
     */
    public static final boolean isWalletOnlyPayable(RideAndPaymentSetting setting) {
        return RideAndPaymentSettingKt.isSollafenWalletSufficient(setting) && setting.getRidePaymentMethod() != PaymentMethod.Credit;
    }
}
