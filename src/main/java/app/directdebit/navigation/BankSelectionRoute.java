/*
 * A stateless marker type with one shared INSTANCE. Equality checks the type only, so any two
 * instances are equal, which matches the fixed hash code and the fixed string name.
 */
package app.directdebit.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BankSelectionRoute {
    public static final int $stable = 0;
    public static final BankSelectionRoute INSTANCE = new BankSelectionRoute();

    @Override
    public boolean equals(Object other) {
        // Any BankSelectionRoute is equal here, not only INSTANCE, so code that compares routes
        // does not depend on object identity.
        return this == other || (other instanceof BankSelectionRoute);
    }

    @Override
    public int hashCode() {
        return 1846086097;
    }

    @Override
    public String toString() {
        return "DirectDebitBankSelectionRoute";
    }
}
