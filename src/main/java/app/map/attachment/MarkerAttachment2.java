/*
 * Attachment drawn as one icon at one or more coordinates. It carries an icon id, an optional
 * rotation and an anchor chosen from nine positions, alongside the base visibility, alpha and
 * type.
 */
package app.map.attachment;

import java.util.List;

import sollafen.maps.models.location.MapLatLng;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface MarkerAttachment2 extends Attachment {

    public final class MarkerAttachmentDefaults {
        /**
         * Delegates to the hash-code id shared by all attachments.
         */
        public static String attachmentId(MarkerAttachment2 markerAttachment) {
            return Attachment.AttachmentDefaults.attachmentId(markerAttachment);
        }
    }

    @Override
    String attachmentId();

    @Override
    float getAlpha();

    IconAnchor2 getAnchor();

    @Override
    AttachmentType getAttachmentType();

    String getIconId();

    /**
     * This is a list, so a single marker attachment can place the same icon at several points.
     */
    List<MapLatLng> getLocations();

    /**
     * Rotation is a boxed Float, so it may be null, unlike the primitive alpha.
     */
    Float getRotation();

    @Override
    boolean isVisible();

    @Override
    void setAlpha(float alpha);

    void setAnchor(IconAnchor2 iconAnchor);

    void setLocations(List<MapLatLng> locations);

    void setRotation(Float rotation);

    @Override
    void setVisible(boolean visible);

    @Override
    void updateAttachmentType(AttachmentType attachmentType);

    /**
     * Nine anchor positions: the centre, four sides and four corners, as the names give.
     */
    public enum IconAnchor2 {
        Center,
        Bottom,
        Right,
        Left,
        Top,
        BottomLeft,
        BottomRight,
        TopLeft,
        TopRight;
        
        /**
         * Built once from values(); getEntries returns it typed as EnumEntries<IconAnchor2>.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<IconAnchor2> getEntries() {
            return entries;
        }
    }
}
