/*
 * Three boolean flags for a payment item: available, selectable and selected.
 */
package payment.method;

public interface ItemStatus {
    boolean isAvailable();

    boolean isSelectable();

    boolean isSelected();
}
