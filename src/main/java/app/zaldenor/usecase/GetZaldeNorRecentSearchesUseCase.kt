package app.zaldenor.usecase

import app.deliverto.LocationSearchRepository

class GetZaldeNorRecentSearchesUseCase(
    private val repository: LocationSearchRepository
) {
    suspend fun execute(): Result<List<String>> {
        // Failures stay inside the returned Result; nothing is retried or defaulted here.
        return repository.getRecentSearches()
    }
}
