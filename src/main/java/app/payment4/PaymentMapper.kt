/*
 * Turns a ride's payment methods and the passenger's share into UI models for the payment screen.
 * getPaymentMethods builds the debit, credit and cash entries and picks which one is selected.
 * getPaymentState then takes the share, the same methods and a selected method type, and returns
 * one state from a chain of conditions where the first match wins. Private helpers convert the
 * credit provider, the direct-debit state and the credit balance status, and PaymentMapper gives
 * plain function entry points that forward to the extensions.
 */
package app.payment4

import kotlinx.collections.immutable.toImmutableList
import app.payment.model.PassengerShare
import app.payment.model.RidePaymentMethods
import app.payment.model.RidePaymentMethods.CreditMethod
import app.payment.model.RidePaymentMethods.CreditMethod.Active as ActiveCredit
import app.payment.model.RidePaymentMethods.CreditMethod.Eligible as EligibleCredit
import app.payment.model.RidePaymentMethods.DebitChargeService
import app.payment.model.RidePaymentMethods.Debit as DebitMethod
import app.payment.model.RidePaymentMethods.DirectDebitState
import app.payment.ui.CashUiModel
import app.payment.ui.CreditUiModel
import app.payment.ui.CreditUiModel.CreditState
import app.payment.ui.CreditUiModel.ProviderUiModel
import app.payment.ui.DebitUiModel
import app.payment.ui.PaymentMethodsUiModel
import app.payment.ui.PaymentMethodsUiModel.PaymentMethodType
import app.payment.ui.PaymentPromotionUiModel
import app.payment.ui.PaymentStateUiModel
import app.payment.ui.PaymentStateUiModel.CreditDebt
import app.payment.ui.PaymentStateUiModel.CreditEligible
import app.payment.ui.PaymentStateUiModel.CreditOverdue
import app.payment.ui.PaymentStateUiModel.InsufficientCredit
import app.payment.ui.PaymentStateUiModel.PaidByCredit
import app.payment.ui.PaymentStateUiModel.PaidByDebit
import app.payment.ui.PaymentStateUiModel.PayByCash
import app.payment.ui.PaymentStateUiModel.PayWithDebit
import app.payment.ui.PaymentStateUiModel.SwitchToCash
import app.payment.ui.PaymentStateUiModel.SwitchToCredit
import app.payment.ui.PaymentStateUiModel.SwitchToDebit
import app.ui.badge.toUiModel
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

/**
 * Returns null when the credit has no provider name, through an early return inside the argument
 * list, so an icon alone never produces a provider.
 */
private fun toProviderUiModel(credit: CreditMethod): ProviderUiModel? {
    return ProviderUiModel(
        name = credit.providerName ?: return null,
        icon = credit.overlayIcon,
    )
}


/**
 * Maps each domain state one to one, and a missing state stays null rather than falling back to a
 * default.
 */
private fun toDirectDebitStatus(debit: DebitMethod): DebitUiModel.DirectDebitState? {
    return when (debit.directDebitState) {
        null -> null
        DirectDebitState.Active -> DebitUiModel.DirectDebitState.Active
        DirectDebitState.Inactive -> DebitUiModel.DirectDebitState.Inactive
        DirectDebitState.DailyLimitReached -> DebitUiModel.DirectDebitState.DailyReachLimit
        DirectDebitState.Expired -> DebitUiModel.DirectDebitState.Expire
        DirectDebitState.NeedsUpgrade -> DebitUiModel.DirectDebitState.NeedsUpgrade
    }
}

/**
 * An eligible credit always maps to Eligible and an active one maps by its balance status; because
 * this when is an expression without else, a new credit subtype or status will not compile until
 * it is handled here.
 */
private fun toCreditStatus(credit: CreditMethod): CreditState {
    return when (credit) {
        is ActiveCredit -> when (credit.status) {
            ActiveCredit.BalanceStatus.Sufficient -> CreditState.Sufficient
            ActiveCredit.BalanceStatus.Insufficient -> CreditState.Insufficient
            ActiveCredit.BalanceStatus.Debt -> CreditState.Debt
            ActiveCredit.BalanceStatus.OverDue -> CreditState.Overdue
        }


        is EligibleCredit -> CreditState.Eligible
    }
}

fun RidePaymentMethods.getPaymentMethods(
    state: PassengerShare,
): PaymentMethodsUiModel {
    // Equal amounts count as sufficient: a balance of 50000 against a share of 50000 gives true.
    val isDebitSufficient = debit.balance >= state.passengerShare
    // Only an active credit with Sufficient status counts, so an eligible or missing credit gives
    // false.
    val isCreditSufficient = credit is ActiveCredit
            && credit.status == ActiveCredit.BalanceStatus.Sufficient
    // The cash entry becomes null only when cash is the selected method and neither debit nor
    // credit covers the share; in every other case it is kept.
    return PaymentMethodsUiModel(
        debit = DebitUiModel(
            sufficient = isDebitSufficient,
            balance = debit.balance,
            directDebit = toDirectDebitStatus(debit),
            directDebitHealth = debit.directDebitHealth?.toUiModel(),
        ),
        credit = credit?.let { creditResponse ->
            CreditUiModel(
                balance = creditResponse.balance,
                debt = creditResponse.debt,
                state = toCreditStatus(creditResponse),
                provider = toProviderUiModel(creditResponse),
                // Only [ActiveCredit] carries the switch flag, the penalty and the provider health.
                canSwitchProvider = (creditResponse as? ActiveCredit)?.canSwitch == true,
                penalty = (creditResponse as? ActiveCredit)?.penalty,
                providerHealth = (creditResponse as? ActiveCredit)
                    ?.providerHealth?.toUiModel()
            )
        },
        cash = CashUiModel.takeIf { isDebitSufficient || isCreditSufficient || !cash.selected },
        selectedItem = when {
            // Cash takes priority over credit, and debit is the fallback even when nothing is
            // flagged, so if both cash and credit are marked selected the result is Cash.
            cash.selected -> PaymentMethodType.Cash
            credit?.selected == true -> PaymentMethodType.Credit
            else -> PaymentMethodType.Debit
        },
    )
}

/**
 * Conditions are checked in order and the first match wins. The first three cover a share whose
 * type matches the selected method, the next ones cover credit states, then debit. Anything left,
 * such as cash selected with a digital share or credit selected with no credit at all, ends in
 * SwitchToCash.
 */
fun PassengerShare.getPaymentState(
    methods: RidePaymentMethods,
    selectedItem: PaymentMethodType,
    configuredKycFatherFamilyBatch: Boolean = false,
): PaymentStateUiModel = when {
    this is PassengerShare.Cash && selectedItem == PaymentMethodType.Cash -> {
        PayByCash
    }

    this is PassengerShare.DigitalShare.Debit && selectedItem == PaymentMethodType.Debit -> {
        PaidByDebit(methods.debit.debitChargeService == DebitChargeService.DirectDebit)
    }

    this is PassengerShare.DigitalShare.Credit && selectedItem == PaymentMethodType.Credit -> {
        PaidByCredit(
            provider = methods.credit?.let { toProviderUiModel(it) },
        )
    }

    // Reached only when the share is not a credit share, so an active credit here means the user
    // is switching to credit and its balance status picks the state.
    methods.credit is ActiveCredit && selectedItem == PaymentMethodType.Credit -> {
        when (methods.credit.status) {
            // The threshold is shown in place of the balance whenever it is non-null, and early
            // payment needs both the passed flag and the credit's own canPayEarly.
            ActiveCredit.BalanceStatus.Insufficient -> {
                InsufficientCredit(
                    provider = toProviderUiModel(methods.credit),
                    balance = methods.credit.threshold ?: methods.credit.balance,
                    canPayEarly = configuredKycFatherFamilyBatch && methods.credit.canPayEarly,
                )
            }

            ActiveCredit.BalanceStatus.Debt -> {
                CreditDebt(
                    debt = methods.credit.debt,
                    provider = toProviderUiModel(methods.credit),
                )
            }

            ActiveCredit.BalanceStatus.Sufficient -> {
                SwitchToCredit(toProviderUiModel(methods.credit))
            }

            ActiveCredit.BalanceStatus.OverDue -> {
                CreditOverdue(
                    debt = methods.credit.debt,
                    penalty = methods.credit.penalty,
                    recharge = methods.credit.recharge,
                    provider = toProviderUiModel(methods.credit),
                )
            }
        }
    }

    methods.credit is EligibleCredit && selectedItem == PaymentMethodType.Credit -> {
        CreditEligible(
            balance = methods.credit.balance,
            provider = toProviderUiModel(methods.credit),
        )
    }

    // Debit is selected but the share is not a debit share; a balance of 30000 against a share of
    // 45000 gives PayWithDebit, while 45000 or more gives SwitchToDebit.
    selectedItem == PaymentMethodType.Debit -> when {
        methods.debit.balance >= passengerShare -> {
            SwitchToDebit
        }

        else -> {
            // Each extra increase amount becomes an unselected top-up option through toInt, and
            // the fare breakdown is copied from the debit method.
            PayWithDebit(
                passengerShare = passengerShare,
                balance = methods.debit.balance,
                topUps = methods.debit.extraIncreaseItems
                    .map { PayWithDebit.TopUp(it.toInt(), selected = false) }
                    .toImmutableList(),
                fare = methods.debit.fare,
                tip = methods.debit.tip,
                discount = methods.debit.discountAmount,
            )
        }
    }

    else -> SwitchToCash
}

/**
 * Copies the promotion field by field, using the button's text as the label and renaming the
 * colour fields.
 */
fun PaymentPromotion.toPromotionUiModel(): PaymentPromotionUiModel {
    return PaymentPromotionUiModel(
        title = title,
        buttonLabel = button.text,
        backgroundColor = backgroundColour,
        borderColor = borderColour,
        icon = icon,
    )
}

/**
 * Entry points the view model calls; each forwards to the extension of the same name above.
 */
object PaymentMapper {
    fun getPaymentMethods(methods: RidePaymentMethods, share: PassengerShare): PaymentMethodsUiModel =
        methods.getPaymentMethods(share)

    /**
     * The insufficientEarlyPayEnabled argument is passed as configuredKycFatherFamilyBatch, so it
     * is the switch that decides canPayEarly for insufficient credit.
     */
    fun getPaymentState(
        share: PassengerShare,
        methods: RidePaymentMethods,
        type: PaymentMethodType,
        insufficientEarlyPayEnabled: Boolean,
    ): PaymentStateUiModel = share.getPaymentState(methods, type, insufficientEarlyPayEnabled)

    /**
     * Plain function form of the promotion mapping, for callers that do not use the extension.
     */
    fun toPromotionUiModel(promotion: PaymentPromotion): PaymentPromotionUiModel =
        promotion.toPromotionUiModel()
}
