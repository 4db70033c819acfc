/*
 * Converts block DTOs into BlockState, reducing the action's type string to a ServiceMode.
 */
package app.state3

import superApp.BlockState
import taxi.tap30.passenger.domain.entity.BlockActionDto
import taxi.tap30.passenger.domain.entity.BlockStateDto

/**
 * Exact, case-sensitive match only; any other type yields DEFAULT.
 */
fun BlockActionDto.toBlockAction(): ServiceMode =
    if(this.type == "PAYMENT") ServiceMode.PAYMENT else ServiceMode.DEFAULT

/**
 * A missing action also becomes DEFAULT.
 */
fun BlockStateDto.toBlockState(): BlockState = BlockState(
    hint = this.hint,
    action = this.action?.toBlockAction() ?: ServiceMode.DEFAULT
)
