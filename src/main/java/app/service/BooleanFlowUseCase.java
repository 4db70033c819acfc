package app.service;

public interface BooleanFlowUseCase {
    /**
     * Boolean is boxed, because a type argument cannot be a primitive.
     */
    w40.i<Boolean> execute();
}
