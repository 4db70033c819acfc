/*
 * Empty marker interface that PaymentMethodItem extends to group payment entries.
 */
package payment.method;

public interface PaymentItem {
}
