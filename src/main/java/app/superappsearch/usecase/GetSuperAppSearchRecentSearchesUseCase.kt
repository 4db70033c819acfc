package app.superappsearch.usecase

import app.deliverto.LocationSearchRepository

class GetSuperAppSearchRecentSearchesUseCase(
    private val repository: LocationSearchRepository
) {
    suspend fun execute(): Result<List<String>> {
        // Failures stay inside the returned Result; nothing is retried or defaulted here.
        return repository.getRecentSearches()
    }
}
