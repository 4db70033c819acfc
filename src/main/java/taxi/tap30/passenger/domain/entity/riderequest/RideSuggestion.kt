package taxi.tap30.passenger.domain.entity.riderequest

import taxi.tap30.passenger.domain.entity.Coordinates

data class RideSuggestion(
    val origin: RideSuggestionPlace,
    val destination: RideSuggestionPlace,
) {
    companion object {
        /**
         * Fixed sample instance; as a companion property it is built once and always returns the
         * same object.
         */
        val Mock = RideSuggestion(
            origin = RideSuggestionPlace(
                title = "ونک",
                location = Coordinates(35.757825, 51.409790)
            ),
            destination = RideSuggestionPlace(
                title = "مهرآباد",
                location = Coordinates(35.692105, 51.322313)
            )
        )
    }
}
