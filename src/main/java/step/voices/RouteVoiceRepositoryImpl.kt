/*
 * Keeps per-step voice announcements for a route and decides which ones to play. For each leg
 * step, it can build local announcements from fixed triggers and maneuver types. It can also fetch
 * remote announcements: link lookup over gRPC or REST, then audio files from a cache or a
 * download. Callers store results per route/leg/step through updateLocalVoices/updateRemoteVoices,
 * read them back through getStepVoices, and flag them through markVoiceAsPlayed. All of this
 * stored state lives in one list guarded by one lock, and clearVoices empties it.
 */
package step.voices

import announcement.type.AnnouncementType
import announcement.type.BatchVoiceInstructionLink
import announcement.type.toBatchVoiceInstructionLink
import announcement.type.toBatchVoiceInstructionsLinkRequestDto
import announcement.type.toTtsVoiceAnnouncementType
import app.config2.GetGrpcConfigUseCase
import app.navigation10.LegStep
import app.navigation10.LegStepManeuver
import app.navigation13.NavigationInstruction
import app.navigation13.TriggerCondition
import app.navigation13.TtsVoiceFile
import app.navigation13.VoiceInstruction
import app.navigation13.toLocalVoiceType
import app.voice.VoiceStorage as LoggerHolder
import app.voice2.BatchVoiceInstructionRequest
import app.voice2.VoicePlayback
import app.voice3.VoiceInstructionsApi
import app.voice3.VoiceInstructionsService
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import navigation.voiceinstructions.toBatchVoiceInstructionLink
import navigation.voiceinstructions.toGetBatchVoiceInstructionsLinkRequest
import voice.VoiceInfo
import voice2.VoiceRepository

open class RouteVoiceRepositoryImpl
    constructor(
        private val routeVoiceApi: VoiceInstructionsService,
        private val routeVoiceGrpc: VoiceInstructionsApi,
        private val routeVoiceCache: LoggerHolder,
        private val getGrpcConfigUseCase: GetGrpcConfigUseCase,
    ) : VoiceRepository {
        companion object {
            /**
             * One TimeWithMinimumDistance trigger (3 seconds, minimum distance 40); this is the
             * only trigger type for which resolveVoiceType can chain the following maneuver.
             */
            val distanceVoiceTriggers = listOf(TriggerCondition.TimeWithMinimumDistance(seconds = 3.0, distance = 40))
            /**
             * Three Distance triggers at 300, 600 and 1000, each carrying the matching distance
             * phrase that becomes distanceVoiceType in buildLocalVoices.
             */
            val timeVoiceTriggers =
                listOf(
                    TriggerCondition.Distance(distance = 300, voiceType = NavigationInstruction.AFTER_THREE_HUNDRED_METER),
                    TriggerCondition.Distance(distance = 600, voiceType = NavigationInstruction.AFTER_SIX_HUNDRED_METER),
                    TriggerCondition.Distance(distance = 1000, voiceType = NavigationInstruction.AFTER_ONE_THOUSAND_METER),
                )
            /**
             * The Distance triggers come first, so buildLocalVoices produces voices in the order
             * 300, 600, 1000, then the time trigger, before filtering.
             */
            private val allVoiceTriggers = timeVoiceTriggers + distanceVoiceTriggers
        }

        // Holds at most one StepVoices per (routeIndex, legIndex, stepIndex) key, as long as
        // entries are added only through upsertStepVoices; it is read and written only while
        // holding lock.
        private val stepVoices = mutableListOf<StepVoices>()
        private val lock = ReentrantLock()

        override fun clearVoices() = runLocked { stepVoices ->
            clearStepVoices(stepVoices)
        }

        // Hands the guarded list to the block only inside the lock, so the private helpers never
        // touch stepVoices unlocked.
        private inline fun runLocked(block: (MutableList<StepVoices>) -> Unit) = lock.withLock { block(stepVoices) }

        // Returns a new list copied under the lock, so later adds or clears do not change what the
        // caller iterates.
        override fun getAllStepsVoices(): List<StepVoices> = lock.withLock { stepVoices.toList() }

        override fun getLocalVoices(
            isOffline: Boolean,
            steps: List<LegStep>,
            stepIndex: Int,
        ): List<VoicePlayback> =
            steps.getOrNull(stepIndex)?.let { step ->
                val nextStep = steps.getOrNull(stepIndex + 1)
                if (nextStep != null) {
                    val afterNextStepManeuver = steps.getOrNull(stepIndex + 2)?.maneuver
                    buildLocalVoices(step.distance, nextStep, afterNextStepManeuver)
                } else {
                    // The last step has nothing after it to announce, so it gets no local voices;
                    // an out-of-range stepIndex also yields an empty list.
                    emptyList()
                }
            }.orEmpty()

        override suspend fun getRemoteVoices(step: LegStep): List<VoicePlayback>? = loadRemoteVoices(step)

        override fun getStepVoices(
            routeId: Int,
            legId: Int,
            stepIndex: Int,
        ): List<VoicePlayback> =
            findStepVoices(getAllStepsVoices(), routeId, legId, stepIndex)
                ?.let { stepVoices ->
                    when {
                        usesRemoteVoices(stepVoices) -> stepVoices.remoteVoices
                        else -> stepVoices.localVoices
                    }
                }.orEmpty()

        private fun buildLocalVoices(
            distance: Double,
            step: LegStep,
            afterNextStepManeuver: LegStepManeuver?,
        ): List<VoicePlayback> =
            allVoiceTriggers.filter { it.shouldFilterByDistance(distance) }.map { filteredTrigger ->
                val stepVoiceType = step.maneuver.toLocalVoiceType()
                VoicePlayback(
                    trigger = filteredTrigger,
                    maneuverVoice =
                        VoiceInstruction.LocalVoiceInstruction(
                            voiceType = stepVoiceType,
                            nextVoiceType = filteredTrigger.resolveVoiceType(step, afterNextStepManeuver),
                            distanceVoiceType = if (stepVoiceType == null) null else filteredTrigger.voiceType,
                            trigger = filteredTrigger,
                        ),
                    isPlayed = false,
                )
            }

        private fun TriggerCondition.resolveVoiceType(
            step: LegStep,
            afterNextStepManeuver: LegStepManeuver?,
        ): NavigationInstruction? = if (this is TriggerCondition.TimeWithMinimumDistance && step.distance < 40 && afterNextStepManeuver != null) {
            afterNextStepManeuver.toLocalVoiceType()
        } else {
            null
        }

        private suspend fun getOrDownloadTtsVoice(announcement: BatchVoiceInstructionLink): Result<TtsVoiceFile> =
            with(announcement) {
                runCatching {
                    // A cached path for the address wins; otherwise the file is fetched over REST
                    // and saved under the same address, whose returned path is used. Any exception
                    // from either call becomes a failed Result.
                    routeVoiceCache.getVoicePath(address) ?: routeVoiceCache.saveVoice(routeVoiceApi.getTtsFile(address), address)
                }.map { voicePath ->
                    TtsVoiceFile(
                        filePath = voicePath,
                        url = address,
                        announcementText = addressAnnouncement,
                        announcementType = announcementType.toTtsVoiceAnnouncementType(),
                    )
                }
            }

        // first holds the link requests and second holds the timing infos, built in the same order
        // from the step's voice instructions; null means the links or any file could not be
        // obtained.
        private suspend fun buildRemoteVoices(requestsAndVoiceInfos: Pair<List<BatchVoiceInstructionRequest>, List<VoiceInfo>>): List<VoicePlayback>? =
            fetchBatchVoiceLinks(requestsAndVoiceInfos.first)?.getTtsVoiceFiles()?.let { ttsVoiceFiles ->
                zipVoices(requestsAndVoiceInfos.second, ttsVoiceFiles)
            }

        // Uses gRPC when enabled in the config, REST otherwise; the whole batch is dropped
        // if any link is unavailable and has no address.
        private suspend fun fetchBatchVoiceLinks(
            requests: List<BatchVoiceInstructionRequest>,
        ): List<BatchVoiceInstructionLink>? =
            runCatching {
                // Despite its name, isVoiceEnabled returns the gRPC config's enable flag, so this
                // chooses gRPC over REST. Both branches convert to the same
                // BatchVoiceInstructionLink list, and any thrown exception becomes null through
                // getOrNull.
                if (isVoiceEnabled()) {
                    val response = routeVoiceGrpc.getBatchVoiceInstructionsLink(requests.toGetBatchVoiceInstructionsLinkRequest())
                    response.data_.map { it.toBatchVoiceInstructionLink() }
                } else {
                    val response = routeVoiceApi.getBatchVoiceInstructionsLink(requests.toBatchVoiceInstructionsLinkRequestDto())
                    response.data.map { it.toBatchVoiceInstructionLink() }
                }
            }.getOrNull()
                ?.takeIf { links ->
                    links.none { it.announcementType == AnnouncementType.Unavailable && it.address.isEmpty() }
                }

        private suspend fun List<BatchVoiceInstructionLink>.getTtsVoiceFiles(): List<TtsVoiceFile>? {
            val ttsVoiceFiles = mutableListOf<TtsVoiceFile>()
            // Files are resolved one by one in link order. The first failure returns null for the
            // whole batch, and files already saved by earlier iterations stay in the cache.
            for (announcement in this) {
                getOrDownloadTtsVoice(announcement).getOrElse { return null }.let { ttsVoiceFiles.add(it) }
            }
            return ttsVoiceFiles
        }

        private fun zipVoices(
            voiceInfos: List<VoiceInfo>,
            voiceFiles: List<TtsVoiceFile>,
        ): List<VoicePlayback> =
            voiceInfos.zip(voiceFiles) { voiceInfo, voiceFile ->
                val trigger =
                    TriggerCondition.TimeWithMinimumDistance(
                        seconds = voiceInfo.timeOffset.toDouble(),
                        distance = voiceInfo.distanceAlongGeometry.toInt(),
                    )
                VoicePlayback(
                    trigger = trigger,
                    maneuverVoice = VoiceInstruction.RemoteVoiceInstruction(voiceFile, trigger),
                )
            }

        // The second argument is the step index and the third the leg index.
        override fun markVoiceAsPlayed(
            routeId: Int,
            stepIndex: Int,
            legId: Int,
            trigger: TriggerCondition,
            isOffline: Boolean,
        ) = runLocked { stepVoices ->
            markStepVoicePlayed(routeId, legId, stepIndex, isOffline, trigger, stepVoices)
        }

        private fun markStepVoicePlayed(
            routeId: Int,
            legId: Int,
            stepIndex: Int,
            isOffline: Boolean,
            trigger: TriggerCondition,
            stepVoices: MutableList<StepVoices>,
        ) {
            val currentStepVoice = findStepVoices(stepVoices, routeId, legId, stepIndex)
            if (currentStepVoice != null) {
                // Offline selects the local list and online the remote one. If that list is null,
                // or no unplayed voice has this trigger, the call returns without changing
                // anything.
                val voiceItems = if (isOffline) currentStepVoice.localVoices else currentStepVoice.remoteVoices
                val voiceIndex = voiceItems?.indexOfUnplayedVoice(trigger) ?: return
                // The flag is set in place on the stored VoicePlayback, which is why this must run
                // under the lock.
                voiceItems[voiceIndex].isPlayed = true
            }
        }

        private fun List<VoicePlayback>?.indexOfUnplayedVoice(trigger: TriggerCondition): Int? =
            this?.indexOfFirst { it.trigger == trigger && !it.isPlayed }?.takeIf { it >= 0 }

        private fun LegStep.toVoiceInstructionLists(): Pair<List<BatchVoiceInstructionRequest>, List<VoiceInfo>> {
            val voiceItems = mutableListOf<BatchVoiceInstructionRequest>()
            val voiceInfos = mutableListOf<VoiceInfo>()
            // Each voice instruction adds exactly one request and one info, keeping the two lists
            // the same length and in the same order for zipVoices.
            for (voiceInstruction in voiceInstructions) {
                voiceItems.add(
                    BatchVoiceInstructionRequest(
                        announcement = voiceInstruction.announcement,
                        altAnnouncement = voiceInstruction.altAnnouncement,
                    ),
                )
                voiceInfos.add(
                    VoiceInfo(
                        distanceAlongGeometry = voiceInstruction.distanceAlongGeometry,
                        timeOffset = voiceInstruction.timeOffset,
                    ),
                )
            }
            return voiceItems to voiceInfos
        }

        // Remote voices are used unless a local voice of this step has already been played.
        private fun usesRemoteVoices(stepVoices: StepVoices): Boolean {
            val local = stepVoices.localVoices
            val remote = stepVoices.remoteVoices
            // For example, if the local list has a played voice, local stays in use for the rest
            // of the step even after remote voices arrive. If remote is still null, local is used
            // even when nothing has been played.
            if (local?.any { it.isPlayed } == true) {
                return false
            }
            return remote != null
        }

        override fun updateLocalVoices(
            routeId: Int,
            legId: Int,
            stepIndex: Int,
            voices: List<VoicePlayback>,
        ) = updateStepVoices(routeId, legId, stepIndex) { it.withLocalVoices(voices) }

        override fun updateRemoteVoices(
            routeId: Int,
            legId: Int,
            stepIndex: Int,
            voices: List<VoicePlayback>,
        ) = updateStepVoices(routeId, legId, stepIndex) { it.withRemoteVoices(voices) }

        // Local voices are set only once per step entry; a later update is ignored until
        // clearVoices empties the list.
        private fun StepVoices.withLocalVoices(voiceItems: List<VoicePlayback>): StepVoices =
            if (localVoices == null) {
                copy(localVoices = voiceItems)
            } else {
                this
            }

        // Remote voices are set only once in the same way, so a second successful download does
        // not replace the first.
        private fun StepVoices.withRemoteVoices(voiceItems: List<VoicePlayback>): StepVoices =
            if (remoteVoices == null) {
                copy(remoteVoices = voiceItems)
            } else {
                this
            }

        private fun updateStepVoices(
            routeId: Int,
            legId: Int,
            stepIndex: Int,
            transform: (StepVoices) -> StepVoices,
        ) = runLocked { stepVoices -> upsertStepVoices(routeId, legId, stepIndex, transform, stepVoices) }

        private fun upsertStepVoices(
            routeId: Int,
            legId: Int,
            stepIndex: Int,
            transform: (StepVoices) -> StepVoices,
            stepVoices: MutableList<StepVoices>,
        ) {
            // An existing entry is replaced by its transformed copy. Otherwise a new entry is
            // built from the three indexes alone, transformed, and appended.
            val index = indexOfStepVoices(stepVoices, routeId, legId, stepIndex)
            if (index != null) {
                stepVoices[index] = transform(stepVoices[index])
            } else {
                stepVoices.add(transform(StepVoices(routeIndex = routeId, legIndex = legId, stepIndex = stepIndex)))
            }
        }

        private fun clearStepVoices(stepVoices: MutableList<StepVoices>) {
            stepVoices.clear()
        }

        private fun findStepVoices(
            stepVoices: List<StepVoices>,
            routeId: Int,
            legId: Int,
            stepIndex: Int,
        ): StepVoices? = stepVoices.firstOrNull { it.routeIndex == routeId && it.legIndex == legId && it.stepIndex == stepIndex }

        // Matches on the same three fields as findStepVoices and maps indexOfFirst's -1 to null.
        private fun indexOfStepVoices(
            stepVoices: List<StepVoices>,
            routeId: Int,
            legId: Int,
            stepIndex: Int,
        ): Int? = stepVoices.indexOfFirst { it.routeIndex == routeId && it.legIndex == legId && it.stepIndex == stepIndex }.takeIf { it >= 0 }

        private fun isVoiceEnabled(): Boolean = getGrpcConfigUseCase.execute().enable

        private suspend fun loadRemoteVoices(step: LegStep): List<VoicePlayback>? {
            val requestsAndVoiceInfos = step.toVoiceInstructionLists()
            // A step without voice instructions gives an empty list, not null, so callers can tell
            // "nothing to announce" from a failed fetch.
            return if (requestsAndVoiceInfos.first.isNotEmpty()) buildRemoteVoices(requestsAndVoiceInfos) else emptyList()
        }
    }
