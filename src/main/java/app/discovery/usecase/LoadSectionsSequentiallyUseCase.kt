/*
 * Loads discovery section content into caller-owned state one batch at a time. A single mutex
 * makes execute and reloadPromotions run their batches one after another rather than interleaved.
 * The caller supplies stateOf and updateState. Each batch is set to Loading, then to Success or
 * Failure, or back to its earlier state if cancelled. Promo sections are grouped into batches of
 * up to three, while discount and banner sections load one at a time.
 */
package app.discovery.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import discovery.Section
import discovery.SectionContent
import discovery.SectionType

class LoadSectionsSequentiallyUseCase(
    private val loadDiscoverySectionsUseCase: LoadDiscoverySectionsUseCase
) {
    /**
     * Shared by execute and reloadPromotions, so a reload waits for any sequential load in
     * progress and vice versa.
     */
    private val mutex = Mutex()

    suspend fun execute(
        sections: List<Section>,
        startIndex: Int,
        stateOf: (Section) -> Resource<SectionContent>,
        updateState: (Section, Resource<SectionContent>) -> Unit
    ) {
        // Covers sections 0..startIndex inclusive, and an index past the end is clamped: five
        // sections with startIndex 10 give all five.
        val leadingSections = takeLeadingSections(
            sections = sections,
            endIndex = startIndex
        )
        if (leadingSections.isEmpty()) return

        mutex.withLock {
            // Each section's state is read again here, so a section moved out of Idle by an
            // earlier batch in this loop is skipped, provided stateOf reflects updateState.
            leadingSections.forEach { section ->
                if (!isPendingResult(stateOf(section))) return@forEach

                // A promo batch can reach past startIndex by taking later pending promos.
                val batch = selectSectionsToLoad(
                    section = section,
                    sections = sections,
                    stateOf = stateOf
                )
                loadBatch(
                    sections = batch,
                    stateOf = stateOf,
                    updateState = updateState
                )
            }
        }
    }

    suspend fun reloadPromotions(
        sections: List<Section>,
        stateOf: (Section) -> Resource<SectionContent>,
        updateState: (Section, Resource<SectionContent>) -> Unit
    ) {
        // Reloads every promo whatever its current state: seven promos load as batches of 3, 3 and
        // 1.
        val promoSections = sections.filter { it.type == SectionType.PROMO }
        if (promoSections.isEmpty()) return

        mutex.withLock {
            promoSections.chunked(PROMOTION_BATCH_SIZE).forEach { batch ->
                loadBatch(
                    sections = batch,
                    stateOf = stateOf,
                    updateState = updateState
                )
            }
        }
    }

    private suspend fun loadBatch(
        sections: List<Section>,
        stateOf: (Section) -> Resource<SectionContent>,
        updateState: (Section, Resource<SectionContent>) -> Unit
    ) {
        // The snapshot is taken before the Loading update so that cancellation can restore it.
        val originalStates = sections.associateWith(stateOf)
        sections.forEach { section ->
            updateState(section, Loading)
        }

        try {
            // If the result lacks any requested section, the whole batch becomes a Failure rather
            // than a partial Success.
            loadDiscoverySectionsUseCase
                .execute(sections)
                .mapCatching { result ->
                    sections.associateWith { section ->
                        requireNotNull(result[section]) {
                            "Section data is missing for ${section.key}"
                        }
                    }
                }
                .onSuccess { result ->
                    result.forEach { (section, data) ->
                        updateState(section, Success(data))
                    }
                }
                .onFailure { error ->
                    sections.forEach { section ->
                        updateState(section, Failure(error, error.message))
                    }
                }
        } catch (cancellation: CancellationException) {
            // Restore the states the sections had before loading started.
            originalStates.forEach { (section, originalState) ->
                updateState(section, originalState)
            }
            // Rethrown so that cancellation still reaches the caller after the rollback.
            throw cancellation
        }
    }

    internal fun takeLeadingSections(
        sections: List<Section>,
        endIndex: Int
    ): List<Section> {
        if (endIndex < 0) return emptyList()
        // Empty input gives lastIndex -1, so take(0) returns an empty list.
        return sections.take(endIndex.coerceAtMost(sections.lastIndex) + 1)
    }

    internal fun isPendingResult(result: Resource<*>): Boolean {
        // Only Idle counts as pending, so execute does not load Loading, Success or Failure
        // sections again.
        return result is Idle
    }

    private fun selectSectionsToLoad(
        section: Section,
        sections: List<Section>,
        stateOf: (Section) -> Resource<SectionContent>
    ): List<Section> {
        return when (section.type) {
            // Starts at the given section, then keeps up to three distinct pending promos from
            // there on, in list order.
            SectionType.PROMO -> sections
                .asSequence()
                .dropWhile { candidate -> isDifferentFrom(section, candidate) }
                .filter { candidate -> isPendingPromotion(candidate, stateOf) }
                .distinct()
                .take(PROMOTION_BATCH_SIZE)
                .toList()

            SectionType.DISCOUNT, SectionType.BANNER -> listOf(section)
        }
    }

    private fun isDifferentFrom(reference: Section, candidate: Section): Boolean {
        return candidate != reference
    }

    private fun isPendingPromotion(
        section: Section,
        stateOf: (Section) -> Resource<SectionContent>
    ): Boolean {
        return section.type == SectionType.PROMO && isPendingResult(stateOf(section))
    }

    companion object {
        private const val PROMOTION_BATCH_SIZE = 3
    }
}
