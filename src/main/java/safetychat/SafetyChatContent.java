package safetychat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import designsystem.button.ButtonState;

import kotlin.jvm.functions.Function2;

public final class SafetyChatContent implements Function2 {
    public final String $inputText;
    public final ButtonState $sendButtonState;
    public final ImmutableList $messages;
    public final Function1 $onInputChange;
    public final Function1 $onMessageClick;
    public final Function0 $onBackClick;
    public final Function0 $onCallClick;
    public final Function0 $onSendClick;
    /**
     * The caller's change bit masks are kept unchanged and forwarded as they are.
     */
    public final int $changed;
    public final int $changed1;
    public final Modifier $modifier;
    public final String $title;

    /**
     * Arguments arrive in createSafetyChatScreen's order, not the field order above; keep both in
     * step when adding a parameter.
     */
    public SafetyChatContent(String inputText, ImmutableList messages, String title, ButtonState sendButtonState,
            Function1 onInputChange, Function0 onSendClick, Function1 onMessageClick, Function0 onBackClick,
            Function0 onCallClick, Modifier modifier, int changed, int changed1) {
        this.$inputText = inputText;
        this.$messages = messages;
        this.$title = title;
        this.$sendButtonState = sendButtonState;
        this.$onInputChange = onInputChange;
        this.$onSendClick = onSendClick;
        this.$onMessageClick = onMessageClick;
        this.$onBackClick = onBackClick;
        this.$onCallClick = onCallClick;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose supplies the Composer and the flag word. obj2 is cast to Integer, so any other
        // type throws ClassCastException. Returns whatever createSafetyChatScreen returns.
        return SafetyChatScreenKt.createSafetyChatScreen(this.$inputText, this.$messages, this.$title,
                this.$sendButtonState, this.$onInputChange, this.$onSendClick, this.$onMessageClick, this.$onBackClick,
                this.$onCallClick, this.$modifier, this.$changed, this.$changed1, (Composer) obj,
                (Integer) obj2);
    }
}
