/*
 * A set of layout specs as stateless singletons: DefaultLayoutSpec directly, and four shapes under
 * ShapeStyle. ShapeStyle itself extends LayoutSpec2, so any shape can stand where a spec is
 * expected. Each singleton compares equal by class, returns a fixed hash and prints a short name.
 */
package app.promo;

import androidx.compose.runtime.Immutable;

@Immutable
public interface LayoutSpec2 {

    @Immutable
     interface ShapeStyle extends LayoutSpec2 {

        @Immutable
        final class DefaultShape implements LayoutSpec2.ShapeStyle {
            public static final int $stable = 0;
            public static final LayoutSpec2.ShapeStyle.DefaultShape INSTANCE = new LayoutSpec2.ShapeStyle.DefaultShape();

            /**
             * Equality is by class, not identity, so a second instance made through the implicit
             * public constructor still equals INSTANCE.
             */
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof LayoutSpec2.ShapeStyle.DefaultShape)) return false;
                return true;
            }

            public int hashCode() {
                // A fixed constant gives every equal instance the same hash, as the equals
                // contract requires.
                return -1134480650;
            }

            /**
             * DefaultShape and DefaultLayoutSpec both print Default, yet equals tells them apart
             * by class, so compare values, not their strings.
             */
            public String toString() {
                return "Default";
            }
        }


        @Immutable
        final class SquareShape implements LayoutSpec2.ShapeStyle {
            public static final int $stable = 0;
            public static final LayoutSpec2.ShapeStyle.SquareShape INSTANCE = new LayoutSpec2.ShapeStyle.SquareShape();

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof LayoutSpec2.ShapeStyle.SquareShape)) return false;
                return true;
            }

            public int hashCode() {
                return 127275464;
            }

            public String toString() {
                return "Square";
            }
        }

        @Immutable
        final class NarrowSmallShape implements LayoutSpec2.ShapeStyle{
            public static final int $stable = 0;
            public static final LayoutSpec2.ShapeStyle.NarrowSmallShape INSTANCE = new LayoutSpec2.ShapeStyle.NarrowSmallShape();

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof LayoutSpec2.ShapeStyle.NarrowSmallShape)) return false;
                return true;
            }

            public int hashCode() {
                return 515315617;
            }

            public String toString() {
                return "NarrowSmall";
            }
        }

        @Immutable
        final class NarrowShape implements LayoutSpec2.ShapeStyle {
            public static final int $stable = 0;
            public static final LayoutSpec2.ShapeStyle.NarrowShape INSTANCE = new LayoutSpec2.ShapeStyle.NarrowShape();

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof LayoutSpec2.ShapeStyle.NarrowShape)) return false;
                return true;
            }

            public int hashCode() {
                return -30719738;
            }

            public String toString() {
                return "Narrow";
            }
        }
    }

    /**
     * Implements LayoutSpec2 only, so an instanceof ShapeStyle check on it is false.
     */
    @Immutable
    final class DefaultLayoutSpec implements LayoutSpec2 {
        public static final int $stable = 0;
        public static final LayoutSpec2.DefaultLayoutSpec INSTANCE = new LayoutSpec2.DefaultLayoutSpec();

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LayoutSpec2.DefaultLayoutSpec)) return false;
            return true;
        }

        public int hashCode() {
            return 1748582538;
        }

        public String toString() {
            return "Default";
        }
    }
}
