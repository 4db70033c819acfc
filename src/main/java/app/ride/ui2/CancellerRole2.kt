package app.ride.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * Who cancelled a ride. Each role is a stateless singleton that resolves its label from string
 * resources when composed. Kotlin form of CancellerRole2.java.
 */
interface CancellerRole2 {

    @Composable
    fun description(): String

    data object Driver2 : CancellerRole2 {
        override fun toString(): String = "Driver"

        @Composable
        override fun description(): String = stringResource(R.string.cancelled_by_driver)
    }

    data object Passenger : CancellerRole2 {
        override fun toString(): String = "Passenger"

        @Composable
        override fun description(): String = stringResource(R.string.cancelled_by_passenger)
    }

    /**
     * toString differs from the class name, so anything matching on toString must use this name.
     */
    data object Company : CancellerRole2 {
        override fun toString(): String = "Sollafen"

        @Composable
        override fun description(): String = stringResource(R.string.cancelled_by_sollafen)
    }
}
