/*
 * Captures every argument of SafetyChatScreen in final fields so the screen can be called again
 * later with only a Composer and a flags value. The constructor stores the values unchanged.
 * invoke casts its two Object arguments to Composer and Integer, forwards everything in the same
 * order, and returns whatever SafetyChatScreen returns.
 */
package safetychat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import chat.ChatInput;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class SafetyChatContent implements Function2 {
    public final String chatTitle;
    public final ImmutableList chatState;
    public final String message;
    public final ChatInput chat;
    public final Function1 onChatSendButtonClicked;
    public final Function0 onChatViewBackClicked;
    public final Function1 onChatViewCallToSupportClicked;
    public final Function0 onChatViewRetryButtonClicked;
    public final Function0 onChatViewDismissClicked;
    public final Modifier modifier;
    /**
     * startFlags and endFlags are never read here; they reach SafetyChatScreen exactly as given.
     */
    public final int startFlags;
    public final int endFlags;

    public SafetyChatContent(String chatTitle, ImmutableList chatState, String message, ChatInput chat, Function1 onChatSendButtonClicked, Function0 onChatViewBackClicked, Function1 onChatViewCallToSupportClicked, Function0 onChatViewRetryButtonClicked, Function0 onChatViewDismissClicked, Modifier modifier, int startFlags, int endFlags) {
        this.chatTitle = chatTitle;
        this.chatState = chatState;
        this.message = message;
        this.chat = chat;
        this.onChatSendButtonClicked = onChatSendButtonClicked;
        this.onChatViewBackClicked = onChatViewBackClicked;
        this.onChatViewCallToSupportClicked = onChatViewCallToSupportClicked;
        this.onChatViewRetryButtonClicked = onChatViewRetryButtonClicked;
        this.onChatViewDismissClicked = onChatViewDismissClicked;
        this.modifier = modifier;
        this.startFlags = startFlags;
        this.endFlags = endFlags;
    }

    /**
     * The argument order must match SafetyChatScreen's parameters. Several callbacks share a type
     * (Function0, Function1), so swapping two of them still compiles but wires the wrong action. A
     * first argument that is not a Composer, or a second that is not an Integer, fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SafetyChatScreenKt.SafetyChatScreen(this.chatTitle, this.chatState, this.message, this.chat, this.onChatSendButtonClicked, this.onChatViewBackClicked, this.onChatViewCallToSupportClicked, this.onChatViewRetryButtonClicked, this.onChatViewDismissClicked, this.modifier, this.startFlags, this.endFlags, (Composer) composer, (Integer) changed);
    }
}
