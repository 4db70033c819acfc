/*
 * Describes one tutorial hint tied to a view id. The constructor fills the hint fields, and the
 * getters return them, falling back to the plain fields when a hint is null.
 */
package ir.miriza.android.maptest.models.entities;

public class TutorialEntry {

    String hintTitle;
    /**
     * title and description are not set by the constructor and are read only when the matching
     * hint field is null.
     */
    String title;
    String hintDescription;
    String description;
    String viewID;

    public TutorialEntry(String hintTitle, String hintDescription, String viewID) {
        this.hintTitle = hintTitle;
        this.hintDescription = hintDescription;
        this.viewID = viewID;
    }

    public String getTitle() {
        return hintTitle != null ? hintTitle : title;
    }

    public String getDescription() {
        return hintDescription != null ? hintDescription : description;
    }

    public String getViewID() {
        return viewID;
    }

    @Override
    public String toString() {
        return "TutorialEntry{" +
                "hintTitle='" + hintTitle + '\'' +
                ", hintDescription='" + hintDescription + '\'' +
                '}';
    }
}
