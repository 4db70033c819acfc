/*
 * Turns a nullable integer icon id into an Android drawable resource id, in three styles: black
 * icons, white (inverse) icons, and smart-location preview icons. Each method checks the id
 * against the SmartLocationIcon ids in the same order (recent, home, work, office, heart,
 * university, school, airport) and returns the drawable of the first match. A null id or one
 * matching none of them gets a fallback drawable. The mapper holds no state, so callers use the
 * shared INSTANCE.
 */
package app.favorite.icons;

import androidx.compose.runtime.internal.StabilityInferred;

import taxi.tap30.SmartLocationIcon;
import taxi.tap30.passenger.feature.favorite.R;

@StabilityInferred(parameters = 1)
public final class FavoriteIconMapper {
    public static final int $stable = 0;
    /**
     * One shared instance; the methods read no fields, so any caller may use it.
     */
    public static final FavoriteIconMapper INSTANCE = new FavoriteIconMapper();

    /**
     * Black-style drawable for an icon id, for example the HOME id gives ic_home_black and an
     * unknown id gives ic_star_black.
     */
    public final int mapFavoriteIconToResource(Integer num) {
        // Each branch tests for null before unboxing, so a null id skips every branch without an
        // exception and ends at the fallback.
        if (num != null && num.intValue() == SmartLocationIcon.RECENT.getId()) {
            return R.drawable.ic_recent_black;
        }
        if (num != null && num.intValue() == SmartLocationIcon.HOME.getId()) {
            return R.drawable.ic_home_black;
        }
        if (num != null && num.intValue() == SmartLocationIcon.WORK.getId()) {
            return R.drawable.ic_work_black;
        }
        if (num != null && num.intValue() == SmartLocationIcon.OFFICE.getId()) {
            return R.drawable.ic_office_black;
        }
        if (num != null && num.intValue() == SmartLocationIcon.HEART.getId()) {
            return R.drawable.ic_heart_black;
        }
        if (num != null && num.intValue() == SmartLocationIcon.UNIVERSITY.getId()) {
            return R.drawable.ic_university_black;
        }
        if (num != null && num.intValue() == SmartLocationIcon.SCHOOL.getId()) {
            return R.drawable.ic_school_black;
        }
        // The airport check and the fallback share one expression; a null or unmatched id returns
        // the star drawable.
        return (num != null && num.intValue() == SmartLocationIcon.AIRPORT.getId()) ? R.drawable.ic_airport_black : R.drawable.ic_star_black;
    }

    /**
     * White counterpart of mapFavoriteIconToResource, with the same order of checks and the same
     * null handling.
     */
    public final int mapFavoriteInverseIconToResource(Integer num) {
        if (num != null && num.intValue() == SmartLocationIcon.RECENT.getId()) {
            return R.drawable.ic_recent_white;
        }
        if (num != null && num.intValue() == SmartLocationIcon.HOME.getId()) {
            return R.drawable.ic_home_white;
        }
        if (num != null && num.intValue() == SmartLocationIcon.WORK.getId()) {
            return R.drawable.ic_work_white;
        }
        if (num != null && num.intValue() == SmartLocationIcon.OFFICE.getId()) {
            return R.drawable.ic_office_white;
        }
        if (num != null && num.intValue() == SmartLocationIcon.HEART.getId()) {
            return R.drawable.ic_heart_white;
        }
        if (num != null && num.intValue() == SmartLocationIcon.UNIVERSITY.getId()) {
            return R.drawable.ic_university_white;
        }
        if (num != null && num.intValue() == SmartLocationIcon.SCHOOL.getId()) {
            return R.drawable.ic_school_white;
        }
        // Null or unmatched ids fall back to the white star drawable.
        return (num != null && num.intValue() == SmartLocationIcon.AIRPORT.getId()) ? R.drawable.ic_airport_white : R.drawable.ic_star_white;
    }

    /**
     * Preview drawables; office, heart, university and school map to differently named assets
     * (flat, love, education, library) rather than same-named ones.
     */
    public final int mapSmartPreviewIconToResource(Integer num) {
        if (num != null && num.intValue() == SmartLocationIcon.RECENT.getId()) {
            return R.drawable.ic_recent_fav;
        }
        if (num != null && num.intValue() == SmartLocationIcon.HOME.getId()) {
            return R.drawable.ic_home_fav_blue_border;
        }
        if (num != null && num.intValue() == SmartLocationIcon.WORK.getId()) {
            return R.drawable.ic_work_fav_blue_border;
        }
        if (num != null && num.intValue() == SmartLocationIcon.OFFICE.getId()) {
            return R.drawable.ic_flat_fav;
        }
        if (num != null && num.intValue() == SmartLocationIcon.HEART.getId()) {
            return R.drawable.ic_love_fav;
        }
        if (num != null && num.intValue() == SmartLocationIcon.UNIVERSITY.getId()) {
            return R.drawable.ic_education_fav;
        }
        if (num != null && num.intValue() == SmartLocationIcon.SCHOOL.getId()) {
            return R.drawable.ic_library_fav;
        }
        // Null or unmatched ids fall back to the general preview icon with a blue border rather
        // than a star.
        return (num != null && num.intValue() == SmartLocationIcon.AIRPORT.getId()) ? R.drawable.ic_airport_fav : R.drawable.ic_general_fav_blue_border;
    }
}
