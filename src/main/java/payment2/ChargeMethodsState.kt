package payment2

/**
 * Unknown carries no data; Methods holds the list, Action a PaymentEffect.
 */
sealed interface ChargeMethodsState {

    data object Unknown : ChargeMethodsState

    data class Methods(val methods: List<ChargeMethod>) : ChargeMethodsState

    data class Action(val action: PaymentEffect) : ChargeMethodsState
}
