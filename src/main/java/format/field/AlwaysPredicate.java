package format.field;

/**
 * [kt] object AlwaysPredicate : Predicate2<Any>
 */
public final class AlwaysPredicate implements Predicate2<Object> {

    /**
     * [kt] override fun test (target: Any) : Boolean
     */
    @Override
    public boolean test(Object target) {
        return true;
    }

    /**
     * Shared stateless instance. test ignores its argument, null included.
     */
    public static final AlwaysPredicate INSTANCE = new AlwaysPredicate();
}
