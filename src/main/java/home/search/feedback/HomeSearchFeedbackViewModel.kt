/*
 * Reports a chosen search suggestion to the search service on the IO dispatcher, without blocking
 * the caller.
 */
package home.search.feedback

import app.search.model.PreselectedFromSearch
import app.architecture.DefaultViewModel
import destination.search.SearchService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeSearchFeedbackViewModel(
  private val searchRepository: SearchService
) : DefaultViewModel() {
  fun suggestionSelected(selectedFromSearch: PreselectedFromSearch) {
    launch {
      withContext(ioDispatcher()) {
        // Any Throwable is caught and only printed, so the caller gets no result or error signal
        // and the call is not retried.
        try {
          searchRepository.approveSearch(selectedFromSearch)
        } catch (t: Throwable) {
          t.printStackTrace()
        }
      }
    }
  }
}
