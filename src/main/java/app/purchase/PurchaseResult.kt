package app.purchase

/**
 * The state of one purchase-like request (an urgent-price estimate or its submission), keyed by
 * the id it was made for, so an observer can ignore results for another id.
 */
sealed class PurchaseResult<out ID, out T>(val purchaseId: ID)

class PurchaseLoading<out ID>(purchaseId: ID) : PurchaseResult<ID, Nothing>(purchaseId)

class PurchaseSuccess<out ID, out T>(purchaseId: ID, val result: T) : PurchaseResult<ID, T>(purchaseId)

/**
 * errorMessage is the parsed, user-facing text of error, if the parser found one.
 */
class PurchaseError<out ID>(
    purchaseId: ID,
    val error: Throwable,
    val errorMessage: String?
) : PurchaseResult<ID, Nothing>(purchaseId)
