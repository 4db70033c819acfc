/*
 * Holds int drawable resource IDs for the chat module. The private constructor prevents instances.
 */
package ir.sollafen.chat;

public final class R$drawable {
    public static final int ic_chat_retry = 2131231288;
    public static final int ic_chat_unsent = 2131231290;
    public static final int ic_notification_reply = 2131231664;
    public static final int ic_seen = 2131231801;

    private R$drawable() {
    }
}
