/*
 * Back stack operations for navigation; setResult returns BackStackOps, so a result can be
 * registered and a pop chained after it.
 */
package app.navigation16;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.sheet.SheetResultBuilder;

public interface BackStackOps {
    void safePopBackStack();
    void safePopToDestination(String routeOrFullClass);
    BackStackOps setResult(String key, Function1<? super SheetResultBuilder, Unit> onResultListener);

    void popToDestination(String routeOrFullClass);
}
