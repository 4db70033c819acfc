/*
 * Supplies one Ktor HttpClientEngineFactory, with its engine type left as a wildcard.
 */
package factory;

import io.ktor.client.engine.HttpClientEngineFactory;

public interface FactoryProvider {
    HttpClientEngineFactory<?> getFactory();
}
