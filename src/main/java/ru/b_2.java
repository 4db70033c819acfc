/*
 * Supplies a logger provider whose loggers discard all records. get ignores the name and, via
 * h_2.a, builds from the shared builder b; its build returns the no-op logger of a_2, and its
 * setters return the builder unchanged.
 */
package ru;

public class b_2 implements i {
    public static final i a = new b_2();
    public static final g b = new b_3();

    @Override
    public f get(String name) {
        return h_2.a(this, name);
    }

    @Override
    public g loggerBuilder(String name) {
        return b;
    }

    public static i a() {
        return a;
    }

    public static class b_3 implements g {
        public b_3() {
        }

        @Override
        public g setSchemaUrl(String schemaUrl) {
            return this;
        }

        @Override
        public g setInstrumentationVersion(String version) {
            return this;
        }

        @Override
        public f build() {
            return a_2.a();
        }
    }
}
