/*
 * e2_2 subclass built from a c2_2 parent, whose childCancelled always returns false.
 */
package t40;

public final class z2_2 extends e2_2 {
    public z2_2(c2_2 parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
