/*
 * Navigation operations on one interface: checkNotInRoute takes any number of route strings, and
 * setResult takes a string plus a SheetResultBuilder callback.
 */
package app.navigation18;

import app.sheet.SheetResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface SafeNavigator {
    void checkNotInRoute(String... strArr);

    void checkShouldNavigate();

    void clearBackStack();

    void safeNavigate();

    void setResult(String str, Function1<? super SheetResultBuilder, Unit> function1);
}
