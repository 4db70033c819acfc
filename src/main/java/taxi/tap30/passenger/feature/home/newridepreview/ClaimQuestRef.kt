package taxi.tap30.passenger.feature.home.newridepreview

import j40.QuestViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClaimQuestRef(receiver: Any) : Function0<Unit>,
    FunctionReferenceImpl(
        0,
        receiver,
        QuestViewModel::class.java,
        "claimQuest",
        "claimQuest()V",
        0
    ) {

    /**
     * The receiver must be a QuestViewModel, or the cast throws ClassCastException.
     */
    override operator fun invoke() {
            (receiver as QuestViewModel).claimQuest()
        }
}
