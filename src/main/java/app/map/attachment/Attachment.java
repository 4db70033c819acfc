/*
 * Common contract for anything placed on the map: an identifier, visibility, opacity and an
 * attachment type that can be replaced later.
 */
package app.map.attachment;

public interface Attachment {

    public final class AttachmentDefaults {
        /**
         * The default id is the decimal hash code, so two attachments whose hash codes are equal
         * get the same id.
         */
        public static String attachmentId(Attachment attachment) {
            return String.valueOf(attachment.hashCode());
        }
    }

    String attachmentId();

    float getAlpha();

    AttachmentType getAttachmentType();

    boolean isVisible();

    void setAlpha(float alpha);

    void setVisible(boolean visible);

    void updateAttachmentType(AttachmentType attachmentType);
}
