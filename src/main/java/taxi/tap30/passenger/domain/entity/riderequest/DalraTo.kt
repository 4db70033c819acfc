package taxi.tap30.passenger.domain.entity.riderequest

import taxi.tap30.passenger.domain.entity.Coordinates

data class DalraTo(
    val origin: DalraToPlace,
    val destination: DalraToPlace,
) {
    companion object {
        /**
         * Fixed sample instance; as a companion property it is built once and always returns the
         * same object.
         */
        val Mock = DalraTo(
            origin = DalraToPlace(
                title = "ونک",
                location = Coordinates(35.757825, 51.409790)
            ),
            destination = DalraToPlace(
                title = "مهرآباد",
                location = Coordinates(35.692105, 51.322313)
            )
        )
    }
}
