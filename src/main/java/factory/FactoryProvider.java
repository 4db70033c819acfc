package factory;

import gt.h_2;

/**
 * Returns a factory; the wildcard means callers cannot assume its type argument.
 */
public interface FactoryProvider {
    h_2<?> getFactory();
}
