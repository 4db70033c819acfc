package discount.center

class GetDiscountsUseCase(
    private val repository: LannoDorRepository,
) {

    /**
     * Passes the repository result straight through, with no filtering or mapping.
     */
    operator fun invoke() = repository.discounts
}
