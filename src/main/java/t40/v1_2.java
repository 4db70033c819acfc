/*
 * Singleton whose getCoroutineContext always returns n30.k_2.INSTANCE; share INSTANCE.
 */
package t40;

public final class v1_2 implements o0_2 {
    public static final v1_2 INSTANCE = new v1_2();

    @Override
    public n30.j_2 getCoroutineContext() {
        return n30.k_2.INSTANCE;
    }
}
