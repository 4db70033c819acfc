/*
 * Holds a paged adventure list that a screen renders, loading active adventures page by page from
 * the repository and then one archived adventure once the active pages run out. Every load goes
 * through loadAdventures, which reads the Async state to pick an initial, next-page or archive
 * fetch, so only one request runs at a time. Two private flags track progress across pages.
 * Repository calls run on the background dispatcher, and each result is written back through
 * applyState.
 */
package taxi.tap30.passenger.feature.promotion.adventure.list

import paging.Async
import paging.Fail
import paging.Loaded
import paging.Loading
import paging.Success
import paging.Uninitialized
import paging.toFail
import paging.toInitialFailed
import paging.toInitialLoaded
import paging.toInitialLoading
import paging.toLoaded
import paging.toLoading
import paging.toRetry
import repository.AdventureRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.common.platform.Tap30StatefulViewModel
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus

class AdventureViewModel(
    private val adventureRepository: AdventureRepository
) : Tap30StatefulViewModel<AdventureViewModel.AdventureViewState>(AdventureViewState()) {

    /**
     * Job of the first load, started on construction, so callers can wait for it or cancel it.
     */
    internal var initialJob: Job

    init {
        initialJob = launch {
            loadAdventures()
        }
    }

    /**
     * Returns the launched Job so a caller can join it. The call does nothing if a load is already
     * in progress.
     */
    fun loadMoreAdventures(): Job {
        return launch {
            loadAdventures()
        }
    }

    fun retryAdventureList() {
        launch {
            loadAdventures()
        }
    }

    /**
     * Set after an active page comes back with fewer than limit raw items; from then on
     * loadAdventures stops asking for active pages.
     */
    private var activeListComplete: Boolean = false

    /**
     * Set once the archived request succeeds. After that, loadAdventures on a Loaded state fetches
     * nothing more.
     */
    private var archivedLoaded: Boolean = false

    /**
     * A full page (size exactly limit, e.g. 10 of 10) is taken to mean more pages may follow; 9 or
     * fewer means the end.
     */
    private fun isMorePaginatedNeeded(list: List<Adventure>): Boolean = list.size == limit


    suspend fun loadAdventures() {

        val state = currentState.adventureList

        // Stops overlapping requests while one is running, and a Success state stops any further
        // loading.
        if (state is Loading || state is Success) {
            return
        }

        // A failed state restarts from page 0. This includes a failed later page retried through
        // retryAdventureList.
        if (state is Uninitialized || state is Fail) {
            loadInitialAdventures()
            return
        }

        if (!activeListComplete) {
            loadActiveAdventures()
        } else if (!archivedLoaded) {
            loadArchivedAdventures()
        }
    }

    private suspend fun loadInitialAdventures() {
        applyState {
            copy(
                adventureList = adventureList.toInitialLoading()
            )
        }

        loadInitialActiveAdventures()

        if (isMorePaginatedNeeded(adventures) ||
            currentState.adventureList !is Loaded) return

        loadArchivedAdventures()
    }

    /**
     * Current items, or an empty list before any data exists.
     */
    private val adventures: List<Adventure>
        get() = currentState.adventureList.data ?: emptyList()

    private suspend fun loadActiveAdventures() {

        applyState {
            copy(
                adventureList = adventureList.toLoading(adventures)
            )
        }

        // The state's page is the next page to fetch; each successful load adds one to it.
        withContext(bgDispatcher()) {
            adventureRepository.getActiveAdventures(
                page = currentState.adventureList.page,
                limit = limit
            )
        }.onSuccess { newActiveAdventureList ->
            // TODO items are not shown in the active list
            val newFilteredList = newActiveAdventureList.filter {
                it.status != AdventureStatus.TODO
            }
            applyState {
                copy(
                    adventureList = adventureList.toLoaded(
                        currentState.adventureList.data!! + newFilteredList,
                        currentState.adventureList.page + 1,
                        newFilteredList.size,
                        isMorePaginatedNeeded(newActiveAdventureList)
                    )
                )
            }
            activeListComplete = !isMorePaginatedNeeded(newActiveAdventureList)

            if (activeListComplete) loadArchivedAdventures()

        }.onFailure { e ->
            applyState {
                // The retry lambda goes back through loadAdventures, which sees the Fail state and
                // takes the initial branch.
                copy(
                    adventureList = currentState.adventureList.toFail(
                        e,
                        currentState.adventureList.toRetry { retryAdventureList() }
                    )
                )
            }

            e.printStackTrace()
        }
    }

    private suspend fun loadInitialActiveAdventures() {
        withContext(bgDispatcher()) {
            adventureRepository.getActiveAdventures(
                page = 0,
                limit = limit
            )
        }.onSuccess { list ->
            applyState {
                // Starting from Uninitialized(0, limit), the page becomes 1 here. hasMewData uses
                // the raw size, before the filter.
                copy(
                    adventureList = adventureList.toInitialLoaded(
                        // TODO items are not shown in the active list
                        list.filter {
                            it.status != AdventureStatus.TODO
                        },
                        hasMewData = isMorePaginatedNeeded(list),
                        page = currentState.adventureList.page + 1
                    )
                )
            }
        }.onFailure { e ->
            applyState {
                copy(
                    adventureList = adventureList.toInitialFailed(e)
                )
            }

            e.printStackTrace()
        }
    }

    private suspend fun loadArchivedAdventures() {
        applyState {
            copy(
                adventureList = adventureList.toLoading(adventures)
            )
        }

        withContext(bgDispatcher()) {
            // Only the first archived adventure is requested: page 0 with a limit of 1.
            adventureRepository.getArchivedAdventures(
                page = 0,
                limit = 1
            )
        }.onSuccess { list ->
            archivedLoaded = true
            // hasMore is false because nothing is paged after the archived item.
            applyState {
                copy(
                    adventureList = adventureList.toLoaded(
                        adventures + list,
                        currentState.adventureList.page + 1,
                        list.size,
                        false
                    )
                )
            }
        }.onFailure { e ->

            e.printStackTrace()

            // Retrying a failed archive fetch calls loadArchivedAdventures directly, without going
            // through loadAdventures.
            applyState {
                copy(
                    adventureList = currentState.adventureList.toFail(
                        e,
                        currentState.adventureList.toRetry {
                            launch {
                                loadArchivedAdventures()
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Starts Uninitialized at page 0 with a page size of limit.
     */
    data class AdventureViewState(
        val adventureList: Async<List<Adventure>> = Uninitialized(0, limit)
    )

    companion object {
        const val limit = 10
    }
}
