/*
 * Exposes a factory of unspecified product type to its callers.
 */
package factory.provider;

import factories.Factory;

public interface FactoryProvider {
    Factory<?> getFactory();
}
