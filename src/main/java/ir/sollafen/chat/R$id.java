/*
 * Holds int view IDs for the chat screens. They cover avatar views, local and remote message
 * cards, message image, title and time, the seen and unseen indicators, the retry and send
 * controls, the text input and its layout, and the suggested-reply button and title. Each is a
 * static final int constant expression, so it can be used wherever Java requires a constant, such
 * as a switch case. The private constructor keeps the class from being instantiated.
 */
package ir.sollafen.chat;

public final class R$id {
    public static final int card_avatar = 2131362106;
    public static final int chatMessageImage = 2131362155;
    public static final int chatMessageRetryButton = 2131362156;
    public static final int chatMessageRetryImage = 2131362157;
    public static final int chatMessageSeenImage = 2131362158;
    public static final int chatMessageSeenText = 2131362159;
    public static final int chatMessageSendButton = 2131362160;
    public static final int chatMessageSubmitLayout = 2131362161;
    public static final int chatMessageTextBackground = 2131362162;
    public static final int chatMessageTextEdit = 2131362163;
    public static final int chatMessageTextInputLayout = 2131362164;
    public static final int chatMessageTime = 2131362165;
    public static final int chatMessageTitle = 2131362166;
    public static final int chatMessageUnSeenImage = 2131362167;
    public static final int chatMessageUnSeenText = 2131362168;
    public static final int frameView = 2131362502;
    public static final int image_avatar = 2131362580;
    public static final int linearLayout = 2131362703;
    public static final int localMessageCard = 2131362712;
    public static final int remoteMessageCard = 2131363104;
    public static final int suggestedReplyButton = 2131363511;
    public static final int suggestedReplyTitle = 2131363512;

    private R$id() {
    }
}
