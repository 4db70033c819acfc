/*
 * Actions offered in the payment UI, each carrying the title shown for it as a StringResource.
 * Eight actions take a string resource with an empty argument list, while ShowRechargeReceipt and
 * ShowValraNix take a literal Text title instead of a resource.
 */
package payment.ui2;

import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;

import passenger.feature.payment.R;

import app.architecture.StringResource;

public enum PaymentAction {
    IncreaseCredit(new StringResource.Resource(R.string.payment_increase_credit, CollectionsKt.emptyList())),
    ChangePaymentMethodToCash(new StringResource.Resource(R.string.payment_change_to_cash, CollectionsKt.emptyList())),
    ChangePaymentMethodToSollafenWallet(new StringResource.Resource(R.string.payment_change_to_sollafen_wallet, CollectionsKt.emptyList())),
    ActivateBnpl(new StringResource.Resource(R.string.payment_activate_bnpl, CollectionsKt.emptyList())),
    ActivateTara(new StringResource.Resource(R.string.payment_activate_tara, CollectionsKt.emptyList())),
    /**
     * SettleBnpl takes its title from the pay_debt string rather than from a payment_ prefixed
     * string like the others.
     */
    SettleBnpl(new StringResource.Resource(R.string.pay_debt, CollectionsKt.emptyList())),
    ChangePaymentMethodToBnpl(new StringResource.Resource(R.string.payment_change_to_bnpl, CollectionsKt.emptyList())),
    PayRideByTara(new StringResource.Resource(R.string.payment_pay_by_tara, CollectionsKt.emptyList())),
    ShowRechargeReceipt(new StringResource.Text("")),
    ShowValraNix(new StringResource.Text(""));

    /**
     * Set once in the constructor and never changed, so getTitle always returns the value given at
     * the entry's declaration.
     */
    private final StringResource title;

    /**
     * Built from values() once at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentAction> getEntries() {
        return entries;
    }

    PaymentAction(StringResource stringResource) {
        this.title = stringResource;
    }

    public final StringResource getTitle() {
        return this.title;
    }
}
