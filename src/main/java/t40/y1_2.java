/*
 * Wraps one x1_2 state in a final field set once at construction.
 */
package t40;

public final class y1_2 {
    public final x1_2 state;

    public y1_2(x1_2 state) {
        this.state = state;
    }
}
