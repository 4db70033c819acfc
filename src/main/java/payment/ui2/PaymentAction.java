package payment.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import passenger.feature.payment.R;

import app.fenbenix.StringResource;

/**
 * Each action carries the title shown for it; getTitle returns it unchanged.
 */
public enum PaymentAction {
    IncreaseCredit(new StringResource.ResStringResource(R.string.payment_increase_credit, null, 2, null)),
    ChangePaymentMethodToCash(new StringResource.ResStringResource(R.string.payment_change_to_cash, null, 2, null)),
    ChangePaymentMethodToSollafenWallet(new StringResource.ResStringResource(R.string.payment_change_to_sollafen_wallet, null, 2, null)),
    ActivateBnpl(new StringResource.ResStringResource(R.string.payment_activate_bnpl, null, 2, null)),
    ActivateTara(new StringResource.ResStringResource(R.string.payment_activate_tara, null, 2, null)),
    SettleBnpl(new StringResource.ResStringResource(R.string.pay_debt, null, 2, null)),
    ChangePaymentMethodToBnpl(new StringResource.ResStringResource(R.string.payment_change_to_bnpl, null, 2, null)),
    PayRideByTara(new StringResource.ResStringResource(R.string.payment_pay_by_tara, null, 2, null)),
    /**
     * The two receipt actions use literal text instead of a string resource, unlike the rest.
     */
    ShowRechargeReceipt(new StringResource.TextStringResource("")),
    ShowValraNix(new StringResource.TextStringResource(""));

    private final StringResource title;

    /**
     * Built once in declaration order; reordering constants changes ordinals and entries order.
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
