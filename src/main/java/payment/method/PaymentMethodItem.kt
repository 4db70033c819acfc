package payment.method

/**
 * A payment entry that also reports its availability and selection status.
 */
interface PaymentMethodItem : PaymentItem {
    val status: ItemStatus
}
