@file:JvmName("RideStatusKt")

package app.question

import taxi.tap30.passenger.domain.entity.RideStatus

// Kotlin form of RideStatusKt.java.

fun RideStatus.isOnBoard(): Boolean = this == RideStatus.ON_BOARD
