/*
 * Builds a ServiceGridRow from a RowDto by mapping each component in order with
 * toSuperAppComponent and translating the row type one-to-one.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import app.superapp.mapper.toSuperAppComponent
import app.superservice.ServiceGridRow

/**
 * Converts RowDto to service grid row
 * @return ServiceGridRow
 */
fun RowDto.toRow(): ServiceGridRow {
    val superAppComponents = superAppComponentsDto.map {
        it.toSuperAppComponent()
    }

    // This when has no else branch, so any new RowDto.Type value stops compiling until it is
    // mapped here.
    val type = when (typeDto) {
        RowDto.Type.TwoLarge -> ServiceGridRow.RowType.TwoLarge
        RowDto.Type.TwoAverage -> ServiceGridRow.RowType.TwoAverage
        RowDto.Type.ThreeCombined -> ServiceGridRow.RowType.ThreeCombined
        RowDto.Type.ThreeAverage -> ServiceGridRow.RowType.ThreeAverage
        RowDto.Type.FourSmall -> ServiceGridRow.RowType.FourSmall
        RowDto.Type.CAROUSEL -> ServiceGridRow.RowType.CAROUSEL
    }

    return ServiceGridRow(
            superAppComponents = superAppComponents,
            type = type
    )
}
