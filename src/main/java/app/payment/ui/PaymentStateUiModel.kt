/*
 * A sealed set of payment states for a bottom bar. Each state supplies a main icon, an optional
 * overlay icon, a background brush and composables for the header, the content area and the action
 * button. A caller picks one state instance and calls those members. Values flow in through the
 * constructor and the call arguments, and user actions flow back out through onTopUpClick,
 * detailsOpened and onClick. The only state kept inside is the remembered expand/collapse flag in
 * PayWithDebit and CreditOverdue; everything else is derived from the instance, so the bar changes
 * only when the caller supplies a new instance.
 */
package app.payment.ui

import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import app.ui.ChipData
import app.ui.ChipType
import app.ui.GalrotixChips
import app.ui.StabilityMarker
import app.designsystem.extension.localized
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import payment.ui.components.CreditOverdueCosts
import payment.ui.components.PayWithDebitCosts
import payment.ui.components.PaymentDetailsExpanderRow
import payment.ui.components.PaymentDetailsItemRow
import payment.ui.components.PriceRow
import app.architecture.StringResource
import taxi.tap30.ride.payment.R
import app.theme2.GalrotixTheme
import app.util.orZero

/**
 * Each subclass is one payment state. States with no values are data objects, and states with
 * values are data classes, so two instances built from the same values are equal. Every member
 * reads only the subclass's own properties and the arguments passed in.
 */
sealed class PaymentStateUiModel {
    /**
     * Remote overlay icon drawn over the main icon. It stays null unless a credit state overrides
     * it with its provider's icon, and it is still null in those states when the provider is null.
     */
    open val overlayIcon: String? = null
    /**
     * Local overlay drawable. Every credit state sets it to the same drawable even when
     * overlayIcon is null, so the two can disagree: overlayIconRes can be non-null while
     * overlayIcon is null.
     */
    open val overlayIconRes: Int? = null

    /**
     * Defines the icon that represents the current payment state.
     */
    @get:DrawableRes
    abstract val icon: Int

    /**
     * @param amount The amount of the cost
     */
    @Composable
    abstract fun BottomBarHeader(amount: Long)

    /**
     * Returns a Brush rather than a single color so a state can supply a gradient, as
     * CreditEligible does. Every other state wraps one theme color in SolidColor.
     */
    @Composable
    abstract fun backgroundColor(): Brush

    /**
     * Empty by default, so SwitchToCash, SwitchToDebit and SwitchToCredit render no content area.
     * Only PayWithDebit uses onTopUpClick, and only PayWithDebit and CreditOverdue call
     * detailsOpened; the other overrides ignore both callbacks and the amount.
     */
    @Composable
    open fun BottomBarContent(
        amount: Long,
        onTopUpClick: (Int) -> Unit,
        detailsOpened: (Boolean) -> Unit,
        modifier: Modifier
    ) {}

    /**
     * Empty by default: PayByCash, PaidByDebit and PaidByCredit show no button, and
     * InsufficientCredit shows one only when canPayEarly is true. Every override passes !enabled
     * as isLoading, so disabling the bar puts the button into its loading state.
     */
    @Composable
    open fun BottomBarButton(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
    }

    /**
     * Cash payment. The header shows the payable amount the caller passes in, the content is a
     * fixed cash description, and there is no action button.
     */
    data object PayByCash : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_cash_money

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.payable_label),
                    style = GalrotixTheme.typography.body.medium
                )
                // Every header in this file follows the same layout: a medium body label, a
                // padding4 gap, then either a price row or a headline status text.
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                // Shows the caller's amount as is. PayWithDebit ignores this parameter and shows
                // its own payAmount instead.
                PriceRow(amount, true)
            }
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.secondary)
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            // The content is only the cash description. The amount and both callbacks go unused
            // here.
            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.StartTextAlignment,
                    null,
                    description = stringResource(id = R.string.pay_cash_description),
                    compact = true
                ),
                modifier = Modifier.padding(bottom = GalrotixTheme.paddings.padding16)
            )
        }
    }


    /**
     * Wallet payment where the passenger can choose a top-up. passengerShare, balance and the
     * selected top-up produce payAmount. The expanded costs section is drawn by PayWithDebitCosts,
     * an extension on this class.
     */
    data class PayWithDebit(
        val passengerShare: Long,
        val balance: Long,
        val topUps: ImmutableList<TopUp> = persistentListOf(),
        val fare: Long,
        val tip: Long,
        val discount: Long,
    ) : PaymentStateUiModel() {
        /**
         * One entry in the top-up chip row. Its amount also serves as the chip id, so two entries
         * with the same amount report the same id when clicked.
         */
        data class TopUp(val amount: Int, val selected: Boolean)

        @DrawableRes
        override val icon: Int = R.drawable.aw_debit_wallet

        /**
         * Takes the first entry marked selected. It is null when the list is empty or nothing is
         * selected. If several entries are selected, all of them show as selected chips, but only
         * this one is added to payAmount.
         */
        val topUp: TopUp? = topUps.firstOrNull { it.selected }

        /**
         * Always true, so BottomBarContent always takes the expandable costs branch.
         */
        val hasCostsDetails: Boolean = true

        /**
         * Must stay below topUp, because Kotlin runs property initializers in declaration order;
         * placed earlier, it would read topUp before that property is set. Example: share 50000,
         * balance 20000 and a selected top-up of 10000 give 50000 - 20000 + 10000 = 40000.
         * Example: share 10000, balance 30000 and a top-up of 5000 give -15000, and nothing here
         * clamps the result. The value is fixed at construction, so a new top-up selection shows
         * only after the caller builds a new instance.
         */
        val payAmount = passengerShare - balance + (topUp?.amount).orZero()

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.payable_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                // Shows payAmount rather than the amount parameter, so the caller's amount has no
                // effect on this header.
                PriceRow(payAmount, true)
            }
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.secondary)
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // The action bar gets a header lambda, passed positionally as the second argument, and
            // a single button. That button shows its loading state whenever enabled is false.
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    { PayWithDebitActionBarHeader() },
                    action = {
                        PayWithDebitBottomBarButton(
                            isLoading = !enabled,
                            modifier = modifier,
                            onClick = onClick
                        )
                    },
                ),
            )
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            // Horizontal padding16 is added on top of the caller's modifier, so the whole block,
            // including the chips, is inset.
            Column(
                modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (hasCostsDetails) {
                    // The expanded flag lives in composition, not in the model. It starts
                    // collapsed each time this content enters composition, and it takes no part in
                    // the data class's equality.
                    var isExpanded by remember { mutableStateOf(false) }
                    // detailsOpened(true) fires only on a collapsed-to-expanded change, because
                    // the check runs before the flip. Collapsing calls nothing.
                    val toggle = {
                        if (!isExpanded) detailsOpened(true)
                        isExpanded = !isExpanded
                    }

                    if (isExpanded) {
                        // The costs are drawn above the expander row, so expanding pushes the row
                        // down. The label makes this model, rather than the Column's ColumnScope,
                        // the explicit receiver of the PayWithDebitCosts extension.
                        this@PayWithDebit.PayWithDebitCosts(
                            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16)
                        )
                    }

                    PaymentDetailsExpanderRow(
                        expanded = isExpanded,
                        onClick = toggle
                    )
                } else {
                    // Shows the fare as one row in place of the expandable section.
                    PaymentDetailsItemRow(
                        label = stringResource(R.string.ride_full_cost_label),
                        amount = fare,
                        modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                    )
                }

                // Each TopUp becomes one chip with padding20 above the row. The spread turns the
                // mapped list into the varargs that persistentListOf takes, and an empty topUps
                // list gives an empty chip row.
                GalrotixChips(
                    type = ChipType.Filled(
                        persistentListOf(
                            *topUps.map {
                                // The selected flag is copied from the model, so the highlighted
                                // chip changes only after the caller rebuilds the model in
                                // response to onTopUpClick. A click reports the chip id, which is
                                // the top-up amount, not its index.
                                ChipData(
                                    id = it.amount,
                                    text = StringResource.ResStringResource(
                                        passenger.feature.payment.R.string.payment_top_up_item,
                                        listOf(it.amount.localized(withSeparators = true))
                                    ),
                                    state = StabilityMarker.Alternate,
                                    isSelected = it.selected
                                )
                            }.toTypedArray()
                        )
                    ),
                    onClick = { clickedTopUp ->
                        onTopUpClick(clickedTopUp.id)
                    },
                    modifier = Modifier.padding(top = GalrotixTheme.paddings.padding20)
                )
            }
        }
    }

    /**
     * Offers a switch to cash. The header shows the caller's amount, the button comes with its own
     * action-bar header, and there is no content area.
     */
    data object SwitchToCash : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_cash_money

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.payable_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                PriceRow(amount, true)
            }
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // The header lambda goes in as the second positional argument, as in PayWithDebit. The
            // button's loading state is the inverse of enabled.
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    { SwitchToCashActionBarHeader() },
                    action = {
                        SwitchToCashBottomBarButton(
                            isLoading = !enabled,
                            modifier = modifier,
                            onClick = onClick
                        )
                    },
                ),
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.secondary)
        }
    }

    /**
     * Offers a switch to debit. The header shows a fixed status text instead of a price, so the
     * amount parameter is ignored, and the action bar has no separate header.
     */
    data object SwitchToDebit : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_debit_wallet

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Text(
                    text = stringResource(R.string.enough_balance_label),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.primary
                )
            }
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // Unlike PayWithDebit and SwitchToCash, this SingleAction is built with no header
            // lambda.
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    action = {
                        SwitchToDebitBottomBarButton(
                            isLoading = !enabled,
                            modifier = modifier,
                            onClick = onClick
                        )
                    },
                ),
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.secondary)
        }
    }

    /**
     * Offers a switch to credit, using the same layout as SwitchToDebit but with credit strings
     * and icons. The provider only feeds overlayIcon and is never read by the composables.
     */
    data class SwitchToCredit(
        val provider: CreditUiModel.ProviderUiModel?,
    ) : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_credit_card_double_card
        override val overlayIcon: String? = provider?.icon
        override val overlayIconRes: Int? = R.drawable.ic_credit_card_overlay

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                // A fixed status text; the amount parameter is not shown.
                Text(
                    text = stringResource(R.string.enough_credit_label),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.primary
                )
            }
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    action = {
                        SwitchToCreditBottomBarButton(
                            isLoading = !enabled,
                            modifier = modifier,
                            onClick = onClick
                        )
                    },
                ),
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.secondary)
        }
    }

    /**
     * Credit limit reached. canPayEarly picks the description, decides whether the limit row with
     * balance appears, and decides whether any button is shown.
     */
    data class InsufficientCredit(
        val provider: CreditUiModel.ProviderUiModel?,
        val balance: Long,
        val canPayEarly: Boolean,
    ) : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_credit_card_insufficient
        override val overlayIcon: String? = provider?.icon
        override val overlayIconRes: Int? = R.drawable.ic_credit_card_overlay

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                // The accent content color matches the accentLight background this state returns.
                Text(
                    text = stringResource(R.string.max_credit_limit_title),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.accent
                )
            }
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With canPayEarly the optional-settlement description is shown; without it, the
                // plain insufficient-credit description.
                GalrotixParagraph(
                    GalrotixParagraphConfig(
                        layout = TextAlignment.StartTextAlignment,
                        null,
                        description = stringResource(
                            if (canPayEarly) R.string.credit_insufficient_optional_settlement_description
                            else R.string.credit_insufficient_description
                        ),
                        compact = true,
                    )
                )

                // The maximum-credit row appears only when early payment is not offered. It shows
                // balance, with gaps of padding12 above and padding16 below. When canPayEarly is
                // true, this block is skipped and the button below is shown instead.
                if (!canPayEarly) {
                    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
                    PaymentDetailsItemRow(
                        label = stringResource(R.string.max_credit_amount_label),
                        amount = balance,
                        modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding24),
                    )
                    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
                }
            }
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // When canPayEarly is false, this draws nothing and the bar has no action.
            if (canPayEarly) {
                GalrotixActionBar(
                    ActionBarConfig.SingleAction(
                        hasDivider = false,
                        action = {
                            InsufficientCreditBottomBarButton(
                                isLoading = !enabled,
                                modifier = modifier,
                                onClick = onClick
                            )
                        }
                    )
                )
            }
        }

        @Composable
        override fun backgroundColor(): Brush {
            // The accentLight background is shared with CreditDebt.
            return SolidColor(GalrotixTheme.colors.surface.accentLight)
        }
    }

    /**
     * Credit available. The header shows the credit balance, the content names the service, and
     * the button receives the whole model.
     */
    data class CreditEligible(
        val balance: Long,
        val provider: CreditUiModel.ProviderUiModel?,
    ) : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_credit_card_double_card
        override val overlayIcon: String? = provider?.icon
        override val overlayIconRes: Int? = R.drawable.ic_credit_card_overlay

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With a provider, the header string is formatted with the provider's name;
                // without one, a generic label is used. Either way the price row shows balance,
                // not the amount parameter.
                val header = if (provider != null) stringResource(
                    R.string.your_credit_in_service_label,
                    provider.name
                )
                else stringResource(R.string.your_credit_label)
                Text(
                    text = header,
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                PriceRow(price = balance, emphasized = true, modifier = Modifier)
            }
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            // The same provider fallback, but it falls back to a different generic string, which
            // is passed as the format argument of the service description.
            val service = provider?.name ?: stringResource(R.string.credit_label)
            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.StartTextAlignment,
                    null,
                    description = stringResource(R.string.credit_service_description, service),
                    compact = true
                )
            )
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // The only button here that receives the model itself, passed as eligible via the
            // labelled this.
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    action = {
                        CreditEligibleBottomBarButton(
                            isLoading = !enabled,
                            eligible = this@CreditEligible,
                            onClick = onClick,
                            modifier = modifier,
                        )
                    }
                )
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            // The only state that returns a gradient rather than a SolidColor.
            return GalrotixTheme.colors.surfaceGradient.blue
        }
    }


    /**
     * Outstanding credit debt. debt may be null, and the provider only feeds overlayIcon.
     */
    data class CreditDebt(
        val debt: Long?,
        val provider: CreditUiModel.ProviderUiModel?,
    ) : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_credit_card_insufficient
        override val overlayIcon: String? = provider?.icon
        override val overlayIconRes: Int? = R.drawable.ic_credit_card_overlay


        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Text(
                    text = stringResource(R.string.no_enough_credit_label),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.accent
                )
            }
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                GalrotixParagraph(
                    GalrotixParagraphConfig(
                        layout = TextAlignment.StartTextAlignment,
                        null,
                        description = stringResource(R.string.credit_debt_description),
                        compact = true
                    )
                )

                // The debt row appears only when the amount is known. With a null debt, the
                // content is just the description.
                if (debt != null) {
                    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
                    PaymentDetailsItemRow(
                        label = stringResource(R.string.debt_amount_label),
                        amount = debt,
                        modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding24),
                    )
                }
            }
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // The button is shown whatever the value of debt.
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    action = {
                        CreditDebtBottomBarButton(
                            isLoading = !enabled,
                            modifier = modifier,
                            onClick = onClick
                        )
                    },
                ),
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.accentLight)
        }
    }

    /**
     * Overdue credit. Whether penalty is null picks the icon, title and description. How many of
     * debt, penalty and recharge are present decides between the expandable costs section and a
     * flat debt row.
     */
    data class CreditOverdue(
        val debt: Long?,
        val penalty: Long?,
        val recharge: Long?,
        val provider: CreditUiModel.ProviderUiModel?,
    ) : PaymentStateUiModel() {
        /**
         * The icon depends only on whether penalty is present; debt and recharge do not affect it.
         */
        @DrawableRes
        override val icon: Int =
            if (penalty == null) R.drawable.aw_credit_card_deadline else R.drawable.aw_credit_card_penalty
        override val overlayIcon: String? = provider?.icon
        override val overlayIconRes: Int? = R.drawable.ic_credit_card_overlay

        /**
         * True when at least two of the three values are non-null. Example: debt 100 and penalty
         * 20 with recharge null count 2, so the section is expandable. Example: debt 100 alone
         * counts 1, so the flat layout is used. All three null count 0 and also use the flat
         * layout.
         */
        val hasCostsDetails = listOfNotNull(debt, penalty, recharge).size > 1

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                // The title switches on penalty in the same way as the icon and the description,
                // and it uses the negative content color.
                Text(
                    text = stringResource(
                        if (penalty == null) R.string.credit_overdue_title
                        else R.string.credit_overdue_with_penalty_title
                    ),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.negative
                )
            }
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                GalrotixParagraph(
                    GalrotixParagraphConfig(
                        layout = TextAlignment.StartTextAlignment,
                        null,
                        description = stringResource(
                            if (penalty == null) R.string.credit_overdue_description
                            else R.string.credit_overdue_with_penalty_description
                        ),
                        compact = true
                    )
                )

                // The nested column adds its own padding12 inset, and the rows inside add another
                // padding12.
                Column(
                    modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (hasCostsDetails) {
                        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
                        // Works like PayWithDebit's toggle but reports false to detailsOpened,
                        // still only when opening. Because the state is remembered inside the
                        // hasCostsDetails branch, it is dropped whenever a new model leaves that
                        // branch, and it restarts collapsed when the branch comes back.
                        var isExpanded by remember { mutableStateOf(false) }
                        val toggle = {
                            if (!isExpanded) detailsOpened(false)
                            isExpanded = !isExpanded
                        }

                        if (isExpanded) {
                            // Drawn above the expander row. The label passes this model as the
                            // receiver of the CreditOverdueCosts extension from inside the nested
                            // ColumnScope.
                            this@CreditOverdue.CreditOverdueCosts(
                                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding12),
                            )
                        }

                        PaymentDetailsExpanderRow(
                            expanded = isExpanded,
                            onClick = toggle
                        )
                    } else {
                        // In the flat layout only debt gets a row, shown under the debt label.
                        // When debt is null, or penalty or recharge is the only value, no amount
                        // row appears, just the description.
                        if (debt != null) {
                            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
                            PaymentDetailsItemRow(
                                label = stringResource(R.string.debt_amount_label),
                                amount = debt,
                                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding12),
                            )
                        }
                    }
                }
            }
        }

        @Composable
        override fun BottomBarButton(
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            // The button is shown in every overdue case, with or without a penalty.
            GalrotixActionBar(
                ActionBarConfig.SingleAction(
                    hasDivider = false,
                    action = {
                        CreditOverdueBottomBarButton(
                            isLoading = !enabled,
                            modifier = modifier,
                            onClick = onClick
                        )
                    },
                ),
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            // The only state that uses the negativeLight background.
            return SolidColor(GalrotixTheme.colors.surface.negativeLight)
        }
    }

    /**
     * Completed debit payment. viaDirectDebit picks the description, and there is no button.
     */
    data class PaidByDebit(val viaDirectDebit: Boolean) : PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_debit_wallet_success

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Text(
                    text = stringResource(R.string.paid_successful_label),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.positive
                )
            }
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            // Unlike the other paragraphs, no compact argument is passed here, so the config's
            // default applies.
            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.StartTextAlignment,
                    null,
                    description = stringResource(
                        if (!viaDirectDebit) R.string.paid_by_debit_description
                        else R.string.paid_by_direct_debit_description
                    )
                ),
                modifier = Modifier.padding(bottom = GalrotixTheme.paddings.padding16)
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            return SolidColor(GalrotixTheme.colors.surface.positiveLight)
        }
    }

    /**
     * Completed credit payment. provider defaults to null and only feeds overlayIcon; the header
     * and content never read it.
     */
    data class PaidByCredit(val provider: CreditUiModel.ProviderUiModel? = null) :
        PaymentStateUiModel() {
        @DrawableRes
        override val icon: Int = R.drawable.aw_credit_card_success
        override val overlayIcon: String? = provider?.icon
        override val overlayIconRes: Int? = R.drawable.ic_credit_card_overlay

        @Composable
        override fun BottomBarHeader(amount: Long) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.payment_state_label),
                    style = GalrotixTheme.typography.body.medium
                )
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
                Text(
                    text = stringResource(R.string.paid_successful_label),
                    style = GalrotixTheme.typography.headline.small,
                    color = GalrotixTheme.colors.content.positive
                )
            }
        }

        @Composable
        override fun BottomBarContent(
            amount: Long,
            onTopUpClick: (Int) -> Unit,
            detailsOpened: (Boolean) -> Unit,
            modifier: Modifier
        ) {
            // The description is fixed and does not depend on the provider or the amount.
            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.StartTextAlignment,
                    null,
                    description = stringResource(R.string.paid_by_credit_description),
                    compact = true
                ),
                modifier = Modifier.padding(bottom = GalrotixTheme.paddings.padding16)
            )
        }

        @Composable
        override fun backgroundColor(): Brush {
            // The positiveLight background is shared with PaidByDebit, so both paid states look
            // the same apart from icon and text.
            return SolidColor(GalrotixTheme.colors.surface.positiveLight)
        }
    }
}
