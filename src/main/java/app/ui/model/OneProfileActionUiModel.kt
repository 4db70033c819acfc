/*
 * Holds one destination screen, which box, row and card models all use as their action.
 */
package app.ui.model

import taxi.tap30.passenger.domain.util.SollafenScreen

data class OneProfileActionUiModel(
    val destination: SollafenScreen,
)
