/*
 * Copies attributes onto a log record builder: a skips null or empty attributes, otherwise visits
 * each entry through c_2, and returns the given builder either way.
 */
package ru;

public final class d_2 {
    public static e_2 a(e_2 builder, io.opentelemetry.api.common.Attributes attributes) {
        if (attributes != null && !attributes.isEmpty()) {
            attributes.forEach(new c_2(builder));
        }
        return builder;
    }

    public static void b(e_2 builder, io.opentelemetry.api.common.AttributeKey key, Object value) {
        builder.setAttribute(key, value);
    }
}
