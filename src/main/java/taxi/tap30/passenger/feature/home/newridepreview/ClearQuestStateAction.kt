package taxi.tap30.passenger.feature.home.newridepreview

private class ClearQuestStateAction(
    private val screen: RidePreviewScreen
) : Function0<Unit> {
        override fun invoke() {
            // Null clears the quest state that the incentive area content reads.
            screen.questState.value = null
        }
    }
