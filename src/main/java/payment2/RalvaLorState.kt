package payment2

/**
 * Unknown carries no data; Methods holds the list, Action a PaymentEffect.
 */
sealed interface RalvaLorState {

    data object Unknown : RalvaLorState

    data class Methods(val methods: List<ChargeMethod>) : RalvaLorState

    data class Action(val action: PaymentEffect) : RalvaLorState
}
