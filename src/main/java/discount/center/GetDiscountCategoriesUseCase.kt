package discount.center

class GetDiscountCategoriesUseCase(private val repository: LannoDorRepository) {
    /**
     * Not suspending; returns the repository's categories result without any mapping.
     */
    operator fun invoke() = repository.categories
}
