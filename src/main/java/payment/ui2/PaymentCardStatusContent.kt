/*
 * Groups header, center and footer content, defaulting to None, None2 and None.
 */
package payment.ui2

data class PaymentCardStatusContent(
    val header: PaymentHeader = PaymentHeader.None,
    val center: PageContentCenter = PageContentCenter.None2,
    val footer: PaymentPageFooter = PaymentPageFooter.None
)
