/*
 * Holds int string resource IDs for chat labels: seen and unseen markers, the empty-chat message,
 * and the notification's title, reply label and own-name text.
 */
package ir.sollafen.chat;

public final class R$string {
    public static final int UnSeenLabel = 2132017158;
    public static final int chat_message_notification_my_name = 2132017437;
    public static final int chat_message_notification_reply_label = 2132017438;
    public static final int chat_message_notification_title = 2132017439;
    public static final int no_chat_message = 2132018776;
    public static final int seen_label = 2132019484;

    private R$string() {
    }
}
