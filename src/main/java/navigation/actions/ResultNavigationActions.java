/*
 * Back-stack pops, plus setResult, which returns this type so a block taking a WebViewModel can be
 * set before a pop.
 */
package navigation.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webview.WebViewModel;

public interface ResultNavigationActions {
    void popToDestination(String destination);

    void safePopBackStack();

    void safePopToDestination(String destination);

    ResultNavigationActions setResult(String key, Function1<? super WebViewModel, Unit> block);
}
