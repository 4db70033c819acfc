/*
 * Converts a Banner into a FullPageAnnouncement, or returns null when the banner has no title
 * value, no text value or no display limit. The button becomes a link only when both the button
 * title and the banner link are present; otherwise the announcement is still built, with a null
 * link.
 */
package app.banner3;

import ride.notification.BannerButton;
import ride.notification.BannerText;

import taxi.tap30.passenger.data.AnnouncementLink;
import taxi.tap30.passenger.data.Banner;
import taxi.tap30.passenger.data.FullPageAnnouncement;
import taxi.tap30.passenger.datastore.AnnouncementLinkTitle;

public final class BannerMapper {
    public static final FullPageAnnouncement toFullPageAnnouncement(Banner banner) {
        BannerText bannerTitle = banner.getBannerTitle();
        // Stays null unless both the button title and the link are found further down.
        AnnouncementLink announcementLink = null;
        String title = bannerTitle != null ? bannerTitle.getValue() : null;
        if (title == null) {
            return null;
        }

        BannerText bannerText = banner.getBannerText();
        String text = bannerText != null ? bannerText.getValue() : null;
        if (text == null) {
            return null;
        }

        Integer displayLimit = banner.getDisplayLimit();
        // This check must come before intValue below, because unboxing a null Integer would throw.
        if (displayLimit == null) {
            return null;
        }

        BannerButton bannerButton = banner.getBannerButton();
        String buttonTitle = bannerButton != null ? bannerButton.getTitle() : null;
        if (buttonTitle != null) {
            String link = banner.getLink();
            // Example: a button title with a null link still returns an announcement, just without
            // a link.
            if (link != null) {
                announcementLink = new AnnouncementLink(new AnnouncementLinkTitle("fa", buttonTitle),
                        link);
            }
        }

        return new FullPageAnnouncement(
                banner.getId(),
                title,
                banner.getBannerImage(),
                text,
                announcementLink,
                displayLimit.intValue());
    }
}
