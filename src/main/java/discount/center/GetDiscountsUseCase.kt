/*
 * Returns the repository's discounts each time the use case is invoked.
 */
package discount.center

class GetDiscountsUseCase(
    private val repository: DiscountCenterRepository,
) {

    operator fun invoke() = repository.discounts
}
