package bnpl

import taxi.tap30.passenger.domain.entity.BNPLConfig
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * The service from which the BNPL screen is opened.
 */
enum class BnplServiceType {
    Ride,
}

/**
 * The BNPL screen a service opens: the BNPL home, entered without the onboarding marked as seen.
 */
fun getBnplScreen(bnplConfigDomain: BNPLConfig?, bnplServiceType: BnplServiceType): SollafenScreen =
    SollafenScreen.Menu.BNPLHome(seenOnBoarding = false)
