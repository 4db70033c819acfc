/*
 * Serializable description of one car category: title, subtitle, a type string, image URLs and
 * info popup settings. The constructor sets title, subtitle, type, icon and badge. The map icon
 * and popup fields start as null or false and are filled only through their setters.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class CarCategory implements Serializable {
    private String title;
    private String subTitle;
    private String type;
    private String iconURL;
    private String mapIconURL;
    private String badgeURL;

    // popInfo stuff
    private String infoPopupTitle;
    private String infoPopupText;
    /**
     * Defaults to false, so the popup stays off unless setShowInfoPopup(true) is called.
     */
    private boolean showInfoPopup;

    public CarCategory(String title, String subTitle, String type, String iconURL, String badgeURL) {
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.iconURL = iconURL;
        this.badgeURL = badgeURL;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType() {
        return type;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getBadgeURL() {
        return badgeURL;
    }

    public String getMapIconURL() {
        return mapIconURL;
    }

    public void setMapIconURL(String mapIconURL) {
        this.mapIconURL = mapIconURL;
    }

    public String getInfoPopupTitle() {
        return infoPopupTitle;
    }

    public void setInfoPopupTitle(String infoPopupTitle) {
        this.infoPopupTitle = infoPopupTitle;
    }

    public String getInfoPopupText() {
        return infoPopupText;
    }

    public void setInfoPopupText(String infoPopupText) {
        this.infoPopupText = infoPopupText;
    }

    public boolean isShowInfoPopup() {
        return showInfoPopup;
    }

    public void setShowInfoPopup(boolean showInfoPopup) {
        this.showInfoPopup = showInfoPopup;
    }
}
