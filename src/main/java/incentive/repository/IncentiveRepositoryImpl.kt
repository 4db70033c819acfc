/*
 * Keeps incentive state: a regular quest and a surprise element held in memory, a list of strip
 * rewards, and persisted counters and last-seen ids that decide whether offer dialogs and banners
 * are shown. Quests enter through setIncentiveQuest or by refreshing from QuestApi in
 * getIncentiveQuest, and claimIncentive and updateReturnRideStatus change the cached quest after a
 * remote call. shouldTriggerEvent and onIncentiveEventTriggered work as a pair: the first reads
 * the persisted values to decide, the second records an event once it has been shown. The
 * in-memory fields live only as long as this instance, while the dialog fields are read from and
 * written to PersistentStorage under fixed keys.
 */
package incentive.repository

import app.config4.GetAppConfigUseCase
import app.incentive.model.Incentive
import app.incentive.model.IncentiveEvent
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.model.IncentiveStripReward
import app.incentive.model.OfferPromptType
import app.incentive.model.ApplyStatus
import app.ride5.TripLeg
import incentive.api.ClaimRewardRequest
import incentive.quest.mapping.QuestApi
import incentive.quest.mapping.toIncentiveQuest
import incentive.quest.mapping.toReturnRideQuestStatus
import storage.PersistentStorage
import taxi.tap30.api.ConfirmRewardIdRequest
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * persistentStorage is a plain constructor parameter, not a property; it is used only to build the
 * property delegates below.
 */
class IncentiveRepositoryImpl(
    private val incentiveApi: QuestApi,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    persistentStorage: PersistentStorage
) : IncentiveRepository {
    /**
     * A null rewardId claims a cached quest: the regular quest if one is cached, otherwise the
     * surprise element if one is cached, otherwise nothing happens.
     */
    override suspend fun claimIncentive(rewardId: String?) {
        if (rewardId == null) {
            if (currentQuest == null) {
                surpriseQuest?.let {
                    incentiveApi.claimSurpriseElement(ConfirmRewardIdRequest(rewardId = it.id))
                    // The cache is cleared only after the remote call returns, so if the call
                    // throws, the surprise element stays cached.
                    surpriseQuest = null
                }
            } else {
                incentiveApi.claimQuest()
                currentQuest = null
            }
        } else {
            // Claiming by reward id leaves both cached quests as they are.
            incentiveApi.claimReward(ClaimRewardRequest(rewardId = rewardId))
        }
    }

    override suspend fun getIncentiveQuest(refresh: Boolean): Incentive? {
        if (refresh)
            // With refresh, the remote quest replaces the cached one, even when the mapping yields
            // null.
            currentQuest = incentiveApi.getQuest().toIncentiveQuest()
        // Return ride and classic quests are returned as cached, and back-to-back only when the
        // app config flag is true. Every other case, including a null cache, falls back to the
        // surprise element.
        return when (currentQuest) {
            is Incentive.IncentiveReturnRide, is Incentive.IncentiveClassic -> currentQuest
            is Incentive.IncentiveBackToBack -> if (getAppConfigUseCase.execute().value?.quest?.backToBack?.enable == true) currentQuest else null
            else -> surpriseQuest
        }
    }

    override fun getIncentiveStripRewards(): List<IncentiveStripReward> {
        return stripRewards
    }

    /**
     * Regular quest, set by setIncentiveQuest, by a refresh, or by updateReturnRideStatus, and
     * cleared by claimIncentive.
     */
    private var currentQuest: Incentive? = null

    /**
     * Surprise element, only written through mergeQuest or set to null, and cleared after it is
     * claimed.
     */
    private var surpriseQuest: Incentive? = null

    // fills the blank fields of the given quest from the stored surprise element
    private fun mergeQuest(quest: Incentive): Incentive {
        // Inside run, this is the stored surprise quest; if it is null or not an
        // IncentiveSurpriseElement, the non-local return hands back the incoming quest unchanged.
        val surpriseQuest =
            this.surpriseQuest.run { this as? Incentive.IncentiveSurpriseElement ?: return quest }
        return surpriseQuest.copy(
            id = quest.id.ifBlank { surpriseQuest.id },
            serviceKeys = quest.serviceKeys.ifEmpty { surpriseQuest.serviceKeys },
            status = if (quest.status == ApplyStatus.TODO) surpriseQuest.status else quest.status,
            descriptions = IncentiveQuestDescriptions(
                title = quest.descriptions.title ?: surpriseQuest.descriptions.title,
                description = quest.descriptions.description
                    ?: surpriseQuest.descriptions.description,
                preview = quest.descriptions.preview ?: surpriseQuest.descriptions.preview
            )
        )
    }

    private var stripRewards: List<IncentiveStripReward> = emptyList()

    // Dialogs controllers

    // limits how many times the dialogs are shown
    private var returnRideDialogRemaining: Int
            by ReturnRideDialogRemainingDelegate(persistentStorage, "IncentiveEvraLioDialogRemaining", 5)

    /**
     * Both dialog counters start at 5 and go down by one per shown dialog, so after five shown
     * dialogs shouldTriggerEvent returns false for that dialog type.
     */
    private var backToBackDialogRemaining: Int
            by BackToBackDialogRemainingDelegate(persistentStorage, "IncentiveBackToBackDialogRemaining", 5)

    /**
     * Last shown ids per prompt type; an event whose id equals the stored one is not shown again.
     */
    private var lastReturnRideDialogId: String
            by LastReturnRideDialogIdDelegate(persistentStorage, "IncentiveLastEvraLioDialogId", "")

    private var lastReturnRideBannerId: String
            by LastReturnRideBannerIdDelegate(persistentStorage, "IncentiveLastEvraLioBannerId", "")

    private var lastClassicWinDialogId: String
            by LastClassicWinDialogIdDelegate(persistentStorage, "IncentiveLastClassicWinDialogId", "")

    private var lastBackToBackDialogId: String
            by LastBackToBackDialogIdDelegate(persistentStorage, "IncentiveLastBackToBackDialogId", "")

    private var lastBackToBackBannerId: String
            by LastBackToBackBannerIdDelegate(persistentStorage, "IncentiveLastBackToBackBannerId", "")

    // surprise quests are merged into the stored surprise element
    override fun setIncentiveQuest(incentive: Incentive?, isSurprise: Boolean) {
        // A surprise quest is merged with the stored element, and null clears it. A regular quest,
        // including null, replaces the cache directly.
        if (isSurprise) {
            surpriseQuest =
                if (incentive == null) null
                else mergeQuest(incentive)
        } else {
            currentQuest = incentive
        }
    }

    override fun setIncentiveStripRewards(data: List<IncentiveStripReward>) {
        stripRewards = data
    }

    /**
     * Banners and the classic win dialog are limited only by the last shown id. The two other
     * dialogs also need a counter above zero.
     */
    override fun shouldTriggerEvent(event: IncentiveEvent): Boolean {
        return when (event.type) {
            OfferPromptType.ClassicWinDialog -> lastClassicWinDialogId != event.id
            OfferPromptType.EvraLioBanner -> lastReturnRideBannerId != event.id
            OfferPromptType.EvraLioDialog -> (lastReturnRideDialogId != event.id) && (returnRideDialogRemaining > 0)
            OfferPromptType.BackToBackBanner -> lastBackToBackBannerId != event.id
            OfferPromptType.BackToBackDialog -> (lastBackToBackDialogId != event.id) && (backToBackDialogRemaining > 0)
        }
    }

    /**
     * Must be called after an event is shown, or shouldTriggerEvent keeps allowing the same id.
     */
    override fun onIncentiveEventTriggered(incentiveEvent: IncentiveEvent) {
        // persists the impressions of triggered events
        when (incentiveEvent.type) {
            OfferPromptType.ClassicWinDialog -> lastClassicWinDialogId = incentiveEvent.id
            OfferPromptType.EvraLioBanner -> lastReturnRideBannerId = incentiveEvent.id
            OfferPromptType.BackToBackBanner -> lastBackToBackBannerId = incentiveEvent.id
            OfferPromptType.EvraLioDialog -> {
                lastReturnRideDialogId = incentiveEvent.id
                // The decrement reads the counter through the delegate and writes the new value
                // back to storage.
                returnRideDialogRemaining--
            }

            OfferPromptType.BackToBackDialog -> {
                lastBackToBackDialogId = incentiveEvent.id
                backToBackDialogRemaining--
            }
        }
    }


    /**
     * Each delegate reads and writes persistentStorage on every access and caches nothing in
     * memory, so the value comes back with the stored data for its key, or the default when
     * nothing is stored.
     */
    private class ReturnRideDialogRemainingDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Int
    ) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            // javaObjectType is the boxed java.lang.Integer class, which matches the boxed value
            // that the cast unboxes.
            return persistentStorage.getData(key, Int::class.javaObjectType, defaultValue) as Int
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            persistentStorage.setData(key, Int::class.javaObjectType, value)
        }
    }

    private class BackToBackDialogRemainingDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Int
    ) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return persistentStorage.getData(key, Int::class.javaObjectType, defaultValue) as Int
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            persistentStorage.setData(key, Int::class.javaObjectType, value)
        }
    }

    private class LastReturnRideDialogIdDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return persistentStorage.getData(
                key,
                String::class.java,
                defaultValue
            ) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    private class LastReturnRideBannerIdDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return persistentStorage.getData(
                key,
                String::class.java,
                defaultValue
            ) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    private class LastClassicWinDialogIdDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return persistentStorage.getData(
                key,
                String::class.java,
                defaultValue
            ) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    private class LastBackToBackDialogIdDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return persistentStorage.getData(key, String::class.java, defaultValue) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    private class LastBackToBackBannerIdDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return persistentStorage.getData(key, String::class.java, defaultValue) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }


    /**
     * Maps the remote trip leg onto the quest's apply status and returns a copy; the input quest
     * is not changed.
     */
    private fun resolveQuestStatus(
        evraLio: Incentive.IncentiveReturnRide,
        returnRideQuestStatus: TripLeg
    ): Incentive {
        // An APPLIED quest stays APPLIED while the leg is still Return, even if isClaimed is
        // false.
        val status =
            if (evraLio.status == ApplyStatus.APPLIED && returnRideQuestStatus == TripLeg.Return) {
                evraLio.status // dont regress submit status
            } else {
                when (returnRideQuestStatus) {
                    TripLeg.Departure -> ApplyStatus.TODO
                    TripLeg.Return -> if (evraLio.isClaimed) ApplyStatus.APPLIED else ApplyStatus.READY
                    TripLeg.None -> ApplyStatus.INVALID
                }
            }
        return evraLio.copy(status = status)
    }

    /**
     * The parameter currentQuest shadows the field of the same name, so the field is reached as
     * this.currentQuest.
     */
    override suspend fun updateReturnRideStatus(
        currentQuest: Incentive.IncentiveReturnRide,
        request: GetReturnRideStatusRequest
    ): Incentive {
        val resolvedQuest = this.resolveQuestStatus(
            evraLio = currentQuest,
            returnRideQuestStatus = incentiveApi.getReturnRideStatus(request).type.toReturnRideQuestStatus()
        )
        // The resolved quest replaces whatever quest was cached before, so a later
        // getIncentiveQuest without refresh returns it.
        this.currentQuest = resolvedQuest
        return resolvedQuest
    }

}
