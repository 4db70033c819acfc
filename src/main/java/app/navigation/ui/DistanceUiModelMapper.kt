package app.navigation.ui

/**
 * The receiver is in meters; kilometres in tenths, as DistanceFormatter shows them. For example, 1530.0 gives 1530 m
 * and 1.5 km.
 */
fun Double.toDistanceUiModel(): DistanceUiModel = DistanceUiModel(
    meters = toInt(),
    kilometers = ((this - this % 100) / 1000).toFloat(),
)
