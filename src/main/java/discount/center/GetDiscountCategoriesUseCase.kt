/*
 * Returns the repository's categories each time the use case is invoked.
 */
package discount.center

class GetDiscountCategoriesUseCase(private val repository: DiscountCenterRepository) {
    operator fun invoke() = repository.categories
}
