package discount.center

class FetchLannoDorUseCase(private val repository: LannoDorRepository) {
    /**
     * Suspends until the repository fetch for this tab completes, and returns nothing.
     */
    suspend operator fun invoke(tab: String?) {
        repository.fetchLannoDor(tab)
    }
}
