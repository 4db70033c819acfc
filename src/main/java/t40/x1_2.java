/*
 * Contract exposing an o2_2 list and an active flag; w1_2 always reports inactive.
 */
package t40;

public interface x1_2 {
    o2_2 getList();

    boolean isActive();
}
