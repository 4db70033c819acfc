package coroutines;

public interface Continuation<T> {
    n30.j_2 getContext();

    /**
     * The result is a plain Object, not T; implementations must cast it themselves.
     */
    void resumeWith(java.lang.Object result);
}
