package taxi.tap30.passenger.feature.home.newridepreview

private class PreviewTextHandler(
    private val screen: RidePreviewScreen
) : Function1<String, Unit> {
        override fun invoke(text: String) {
            // Forwards each text unchanged to the screen; no filtering or trimming happens here.
            screen.updatePreviewText(text)
        }
    }
