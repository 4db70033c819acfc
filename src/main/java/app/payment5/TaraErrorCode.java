/*
 * Pairs each Tara payment error with a code string, read through getParam. getEntries lists the
 * constants in declaration order. Callers compare against that stored string exactly as written.
 */
package app.payment5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaraErrorCode {
    UserIsNotEligible("USER_IS_NOT_ELIGIBLE "),
    UserIsNotRegistered("USER_NOT_REGISTERED"),
    ErrorInCommunicationWithTara("ERROR_IN_COMMUNICATE_WITH_TARA"),
    TaraWalletOtpIsIncorrect("TARA_IPG_OTP_IS_INCORRECT"),
    TarAccountBalanceIsInsufficient("TARA_ACCOUNT_BALANCE_IS_INSUFFICIENT"),
    TaraWalletPurchaseRequestFailed("TARA_IPG_PURCHASE_REQUEST_FAILED"),
    TaraWalletPurchaseRequestIsUnknown("TARA_IPG_PURCHASE_REQUEST_IS_UNKNOWN"),
    TaraPaymentStatusIsInvalid("TARA_PAYMENT_STATUS_IS_INVALID");

    /**
     * Created once when the class loads, from values(), so it reflects the order of the constants
     * above.
     */
    private static final EnumEntries<TaraErrorCode> entries = EnumEntriesKt.enumEntries(values());

    private final String param;

    TaraErrorCode(String str) {
        this.param = str;
    }

    public static EnumEntries<TaraErrorCode> getEntries() {
        return entries;
    }

    public final String getParam() {
        return this.param;
    }
}
