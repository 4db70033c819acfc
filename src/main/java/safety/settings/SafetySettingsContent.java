/*
 * A Function2 that captures every argument of the safety settings screen at construction. When it
 * is invoked with a composer and a changed mask, it forwards all twelve captured values plus those
 * two to SafetySettingsContentKt.SafetySettingsScreenContentRaw.
 */
package safety.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import kotlin.jvm.functions.Function2;

public final class SafetySettingsContent implements Function2 {

    /**
     * All fields are final and set once, so every invocation renders with the same state, flags,
     * callbacks, modifier and resource ids.
     */
    public final Resource state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function1 onToggle;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onSave;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final int titleResId;
    public final int contentResId;

    /**
     * Stores each reference as given, with no null checks.
     */
    public SafetySettingsContent(
        final Resource state,
        final boolean isEnabled,
        final boolean isVisible,
        final Function1 onToggle,
        final Function0 onBack,
        final Function0 onRetry,
        final Function0 onSave,
        final Function0 onDismiss,
        final Function1 onItemClick,
        final Modifier modifier,
        final int titleResId,
        final int contentResId
    ) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onToggle = onToggle;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.titleResId = titleResId;
        this.contentResId = contentResId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer is cast to Composer and changed to Integer, so arguments of other types throw
        // ClassCastException. The callee's return value is passed back unchanged.
        return SafetySettingsContentKt.SafetySettingsScreenContentRaw(
            this.state,
            this.isEnabled,
            this.isVisible,
            this.onToggle,
            this.onBack,
            this.onRetry,
            this.onSave,
            this.onDismiss,
            this.onItemClick,
            this.modifier,
            this.titleResId,
            this.contentResId,
            (Composer) composer,
            (Integer) changed
        );
    }
}
