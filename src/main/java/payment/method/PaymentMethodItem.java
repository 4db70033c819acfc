/*
 * A payment item that exposes its ItemStatus flags through getStatus().
 */
package payment.method;

public interface PaymentMethodItem extends PaymentItem {
    ItemStatus getStatus();
}
