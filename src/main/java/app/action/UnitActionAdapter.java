/*
 * Wraps a Unit-returning Kotlin action as a raw Function0. invoke runs the action, ignores its
 * result and always returns Unit.INSTANCE.
 */
package app.action;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitActionAdapter implements Function0 {
    public final Function0<Unit> action;

    public UnitActionAdapter(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        action.invoke();
    }
}
