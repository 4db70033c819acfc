package payment.method

/**
 * The payment cards' method key (Bnpl, SollafenWallet, Tara), declared as the PaymentMethod2 enum.
 */
typealias PaymentMethod = PaymentMethod2
