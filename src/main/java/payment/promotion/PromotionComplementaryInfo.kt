package payment.promotion

import payment.method.PaymentItem

/**
 * The complementary data that a promotion payment card carries.
 */
interface PromotionComplementaryInfo : PaymentItem
