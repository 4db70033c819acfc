/*
 * Adapts a Unit-returning action to a raw Function0: invoke delegates to invokeAction, which runs
 * the action, then returns Unit.INSTANCE; exceptions from the action propagate.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper that runs the given action and returns Unit.
 */
public final class ActionInvoker implements Function0 {

    public final Function0<Unit> action;

    public ActionInvoker(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke();
    }
}
