/*
 * Sends approval of a preselected search result to SearchService; any Throwable thrown is printed
 * and not rethrown, so execute returns normally.
 */
package app.ride.suggestion

import app.search.model.PreselectedFromSearch
import destination.search.SearchService

class SearchApprovedUseCase(
  private val searchRepository: SearchService
) {
  suspend fun execute(preselectedFromSearch: PreselectedFromSearch) {
    try {
      searchRepository.approveSearch(preselectedFromSearch)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }
}
