/*
 * The empty case of TransactionItem, kept as a stateless object with one shared INSTANCE and
 * equality by type.
 */
package app.transaction.state;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class TransactionEmpty extends app.transaction.state.TransactionItem {
    public static final int $stable = 0;
    public static final app.transaction.state.TransactionEmpty INSTANCE = new app.transaction.state.TransactionEmpty();

    public TransactionEmpty() {
        // It declares no fields of its own and passes null up to the TransactionItem constructor.
        super(null);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else {
            // Any TransactionEmpty equals any other, which agrees with the constant hashCode
            // below.
            return !(other instanceof app.transaction.state.TransactionEmpty) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return 833755670;
    }

    @Override
    public java.lang.String toString() {
        return "TransactionEmpty";
    }
}
