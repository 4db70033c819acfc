/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.speedlimit

/** Unit a speed limit is given in. */
enum class SpeedUnit { KILOMETERS_PER_HOUR, MILES_PER_HOUR }

/** Unit of the deprecated SpeedLimit. */
enum class SpeedLimitUnit { KILOMETERS_PER_HOUR, MILES_PER_HOUR }

/** Design of the speed limit sign: Vienna convention or US MUTCD. */
enum class RoadSignStandard { VIENNA, MUTCD }
