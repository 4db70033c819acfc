/*
 * Visits attribute entries, casting each key to AttributeKey and forwarding it with its value
 * through d_2.b to the held builder.
 */
package ru;

import java.util.function.BiConsumer;

public final class c_2 implements BiConsumer {
    public final e_2 a;

    public c_2(e_2 a) {
        this.a = a;
    }

    @Override
    public final void accept(Object key, Object value) {
        d_2.b(this.a, (io.opentelemetry.api.common.AttributeKey) key, value);
    }
}
