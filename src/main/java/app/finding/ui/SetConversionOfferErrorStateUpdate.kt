package app.finding.ui

import app.resource.Failure

class SetConversionOfferErrorStateUpdate(private val pair: Pair<String, String>) :
    (State2) -> State2 {
    /**
     * Only the pair's second value reaches the failure; the first is ignored.
     */
    override fun invoke(state: State2): State2 {
        return state.copy(
            conversionOfferResult = Failure(Throwable(), pair.second)
        )
    }
}
