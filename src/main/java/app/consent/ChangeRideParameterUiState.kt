/*
 * Holds what the ride-change consent screen shows: the old and new passenger price, the two button
 * labels, the destination being changed or added, a map image and an optional discount-loss
 * warning. The destination change is a sealed pair of cases, Edit and Add, and each one builds its
 * own change label, map pin text and title. These builders run inside composition, so they can
 * read string resources and write the destination's order as an ordinal.
 */
package app.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.util.PersianDigits
import ir.sollafen.editridereview.R

/**
 * The mapper fills both prices from passenger shares, and sets discountLossWarning to null unless
 * the ride's discount drops to zero.
 */
data class ChangeRideParameterUiState(
    val currentPrice: Long,
    val newPrice: Long,
    val acceptButtonLabel: String,
    val rejectButtonLabel: String,
    val change: DestinationChangeUiState,
    val removesReturnRideOffer: Boolean,
    val mapImage : String = "",
    val discountLossWarning: DiscountLossWarningUiModel?,

) {
    /**
     * Every subclass gives a location and three composable text builders, so callers must invoke
     * them from composition.
     */
    sealed class DestinationChangeUiState {
        abstract val location: LocationUiState

        @Composable
        abstract fun changeLabel(): String

        @Composable
        abstract fun mapPinText(): String

        @Composable
        abstract fun title(): String
        data class Edit(
            val order: Int,
            val destinationCount: Int,
            override val location: LocationUiState,
            val dialogTitle: String,
        ) : DestinationChangeUiState() {
            @Composable
            override fun changeLabel(): String {
                // A count of exactly 1 uses the single-destination text with no index. Any other
                // count, even 0, uses the multi text with the ordinal of order. For example, order
                // 2 with 3 destinations gives the multi label with the ordinal for 2.
                return if (destinationCount == 1) {
                    stringResource(id = R.string.destination_change_single_destination_label)
                } else {
                    stringResource(
                        id = R.string.destination_change_multi_destination_label,
                        PersianDigits.getOrdinal(order)
                    )
                }
            }

            @Composable
            override fun mapPinText(): String {
                return if (destinationCount == 1) {
                    stringResource(id = R.string.destination_change_single_destination_map_pin_text)
                } else {
                    stringResource(
                        id = R.string.destination_change_multi_destination_map_pin_text,
                        PersianDigits.getOrdinal(order)
                    )
                }
            }

            @Composable
            override fun title(): String {
                // Swaps every "{{INDEX}}" in the config title for the ordinal of order. A title
                // with no placeholder comes back unchanged.
                return dialogTitle.replace(
                    "{{INDEX}}",
                    PersianDigits.getOrdinal(order)
                )
            }
        }

        data class Add(
            val order: Int,
            override val location: LocationUiState,
            val dialogTitle: String,
        ) : DestinationChangeUiState() {
            @Composable
            override fun changeLabel(): String {
                return stringResource(
                    id = R.string.destination_change_add_destinaton_label,
                    PersianDigits.getOrdinal(order)
                )
            }

            @Composable
            override fun mapPinText(): String {
                // Add always uses the multi-destination pin text with its ordinal, whatever the
                // destination count is.
                return stringResource(
                    id = R.string.destination_change_multi_destination_map_pin_text,
                    PersianDigits.getOrdinal(order)
                )
            }

            @Composable
            override fun title(): String {
                return dialogTitle.replace(
                    "{{INDEX}}",
                    PersianDigits.getOrdinal(order)
                )
            }
        }
    }

    /**
     * Holds the raw coordinates and the short address, copied from the destination update by the
     * mapper.
     */
    data class LocationUiState(
        val lat: Double,
        val lng: Double,
        val shortAddress: String,
    )
}
