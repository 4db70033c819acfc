/*
 * Function object that captures twenty-one display values, callbacks and a Modifier, plus four int
 * values, at construction. When invoked with a Composer and an Integer, it forwards every captured
 * field in declaration order, followed by those two arguments, to
 * ChatScreenContentKt.chatScreenContentWithFlags and returns that call's result. Nothing is
 * computed or changed here, and all fields are final.
 */
package chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.drivercall.DriverCallViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import licenceplate.LicencePlateType;

import kotlinx.collections.immutable.ImmutableList;

public final class SectionContent implements Function2 {

    public final String title;

    public final DriverCallViewModel icon;

    public final StickerViewModel.UiState style;

    public final LicencePlateType theme;

    public final String subtitle;

    public final String actionLabel;

    public final String hint;

    public final ImmutableList leading;

    public final ImmutableList trailing;

    /**
     * Boxed Boolean, so it may hold null; it is passed on without unboxing.
     */
    public final Boolean enabled;

    public final Function0 onClick;

    public final Function1 onValueChange;

    public final Function1 onSelect;

    public final Function0 onDismiss;

    public final Function1 onLongClick;

    public final Function1 onFocus;

    public final Function0 onRetry;

    public final Function0 onBack;

    public final Function2 content;

    public final Function0 onDone;

    public final Modifier modifier;

    /**
     * The four int fields are stored as given and forwarded unchanged after modifier; they are
     * separate from the flags argument supplied at invoke time.
     */
    public final int changed;

    public final int changed1;

    public final int changed2;

    public final int changed3;
    public SectionContent(String title, DriverCallViewModel icon, StickerViewModel.UiState style, LicencePlateType theme, String subtitle, String actionLabel, String hint, ImmutableList leading, ImmutableList trailing, Boolean enabled, Function0 onClick, Function1 onValueChange, Function1 onSelect, Function0 onDismiss, Function1 onLongClick, Function1 onFocus, Function0 onRetry, Function0 onBack, Function2 content, Function0 onDone, Modifier modifier, int changed, int changed1, int changed2, int changed3) {
        super();
        this.title = title;
        this.icon = icon;
        this.style = style;
        this.theme = theme;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.hint = hint;
        this.leading = leading;
        this.trailing = trailing;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.content = content;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Both arguments are cast at call time: composer must be a Composer and flags an Integer,
     * otherwise ClassCastException is thrown; a null flags passes the cast and is handed on as
     * null.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        return ChatScreenContentKt.chatScreenContentWithFlags(this.title, this.icon, this.style, this.theme, this.subtitle, this.actionLabel, this.hint, this.leading, this.trailing, this.enabled, this.onClick, this.onValueChange, this.onSelect, this.onDismiss, this.onLongClick, this.onFocus, this.onRetry, this.onBack, this.content, this.onDone, this.modifier, this.changed, this.changed1, this.changed2, this.changed3, (Composer)composer, (Integer)flags);
    }
}
