/*
 * Adapts a builder to BiConsumer so that Parameters.forEach can feed each key and value into
 * putEntryTo, which applies the builder's usual put filters.
 */
package parameters;

import java.util.function.BiConsumer;

public final class EntryConsumer implements BiConsumer<ParameterKey, Object> {

    public final ParametersBuilderImpl builder;

    public EntryConsumer(ParametersBuilderImpl instance) {
        this.builder = instance;
    }

    @Override
    public final void accept(ParameterKey key, Object o) {
        ParametersBuilderImpl.putEntryTo(builder, key, o);
    }
}
