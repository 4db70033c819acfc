package coroutines.element;

/**
 * Empty type that carries MutableMarker, with an equally empty nested holder type.
 */
public interface ContextHolder extends MutableMarker {

    public interface ContextHolderInner extends MutableMarker {
    }
}
