/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.common

/** A usage ("turnstile") event the SDK reports once per app start. */
class TurnstileEvent
