package app.navigation.ui

/**
 * The receiver is in meters. For example, 1530.0 gives 1530 m and 1.53 km.
 */
fun Double.toDistanceUiModel(): DistanceUiModel = DistanceUiModel(
    meters = toInt(),
    kilometers = (this / 1000).toFloat(),
)
