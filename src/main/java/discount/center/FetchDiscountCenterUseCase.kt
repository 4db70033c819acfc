package discount.center

class FetchDiscountCenterUseCase(private val repository: DiscountCenterRepository) {
    /**
     * Suspends until the repository fetch for this tab completes, and returns nothing.
     */
    suspend operator fun invoke(tab: String?) {
        repository.fetchDiscountCenter(tab)
    }
}
