/*
 * Holds the o2_2 list given at construction and always reports itself inactive; toString adds
 * nothing over the inherited one.
 */
package t40;

public final class w1_2 implements x1_2 {
    public final o2_2 list;

    public w1_2(o2_2 list) {
        this.list = list;
    }

    @Override
    public o2_2 getList() {
        return this.list;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
