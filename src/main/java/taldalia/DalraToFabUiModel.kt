package taldalia

import taxi.tap30.passenger.domain.entity.Coordinates

data class DalraToFabUiModel(
    val origin: DalraToPlaceUiModel,
    val destination: DalraToPlaceUiModel,
    val iconUrl: String? = null,
    val style: SuperAppDalraToStyleUiModel? = null
) {
    /**
     * Fixed sample suggestion. iconUrl and style are left null, so it shows the unstyled case.
     */
    companion object {
        val mock = DalraToFabUiModel(
            origin = DalraToPlaceUiModel(
                title = "ونک",
                location = Coordinates(latitude = 35.757825, longitude = 51.409790)
            ),
            destination = DalraToPlaceUiModel(
                title = "مهرآباد",
                location = Coordinates(latitude = 35.712105, longitude = 51.322313)
            )
        )
    }
}
