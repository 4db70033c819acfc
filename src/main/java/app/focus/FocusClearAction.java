/*
 * Function0 that, when invoked, forwards its five captured values to
 * AuthorizeBottomSheetKt.onSsnImeAction and returns Unit, letting that call stand where a
 * no-argument callback is expected.
 */
package app.focus;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {
    public final String tag;
    public final FocusManager focusManager;
    public final Function0 onFocusCleared;
    public final Context context;
    public final MutableState focusState;

    public FocusClearAction(String str, FocusManager focusManager, Function0 function0, Context context, MutableState mutableState) {
        this.tag = str;
        this.focusManager = focusManager;
        this.onFocusCleared = function0;
        this.context = context;
        this.focusState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Arguments pass in constructor order; all behaviour on invoke comes from onSsnImeAction,
        // this class adds none.
        AuthorizeBottomSheetKt.onSsnImeAction(this.tag, this.focusManager, this.onFocusCleared, this.context, this.focusState);
        return kotlin.Unit.INSTANCE;
    }
}
