/*
 * Collects a fixed set of drawable icons in one place, each a public static final ImageResource
 * that wraps a single R.drawable resource id and is built once when the class is initialized.
 * Callers reach an icon three ways: by reading the static field directly, by calling the matching
 * instance getter on INSTANCE, or by walking the list that values() returns. Every route hands
 * back the same shared object, so the static fields are the single source of truth. Adding an icon
 * takes three edits that must stay in step: a field, a getter and an entry in values().
 */
package app.bellaza.icons;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bellaza.R;

import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.ResourceContainer;
import dev.icerock.moko.resources.ResourcePlatformDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Singleton icon set that implements IconSet over ImageResource. It keeps no per-instance state;
 * INSTANCE and the two overridden methods only expose static fields, so any number of instances
 * would still share the same icons.
 */
@StabilityInferred(parameters = 0)
public final class BellazaIcons implements ResourceContainer<ImageResource> {
    public static final int $stable = 8;
    /**
     * Static initializers run in textual order, so INSTANCE is built before _platformDetails and
     * the icon fields below are assigned. That order is harmless here because the getters read the
     * static fields at call time rather than copying them when the object is built. By the time
     * class initialization finishes, every getter sees its assigned icon.
     */
    public static final BellazaIcons INSTANCE = new BellazaIcons();
    /**
     * A single ResourcePlatformDetails shared by the whole class. get__platformDetails() returns this same
     * object on every call, whichever instance it is called on.
     */
    public static final ResourcePlatformDetails _platformDetails = new ResourcePlatformDetails();
    /**
     * Each icon field follows one pattern: the ImageResource is built once from one R.drawable
     * constant, and the field is final, so its reference never changes. Field order matters,
     * because values() lists the icons in exactly this order, starting with this one.
     */
    public static final ImageResource ic_bellaza_website = new ImageResource(R.drawable.ic_bellaza_website);
    public static final ImageResource ic_bellaza_delete_fill = new ImageResource(R.drawable.ic_bellaza_delete_fill);
    /**
     * Spelled with the bellaza_ prefix and no ic_, like the other puck entries. Code that filters
     * icons by name prefix has to allow for both spellings.
     */
    public static final ImageResource bellaza_puck_sollafen = new ImageResource(R.drawable.bellaza_puck_sollafen);
    public static final ImageResource ic_bellaza_bellaza_with_no_background = new ImageResource(R.drawable.ic_bellaza_bellaza_with_no_background);
    public static final ImageResource ic_bellaza_calbevan_farsi = new ImageResource(R.drawable.ic_bellaza_calbevan_farsi);
    public static final ImageResource ic_bellaza_voice_mode_warning = new ImageResource(R.drawable.ic_bellaza_voice_mode_warning);
    public static final ImageResource ic_bellaza_tick_fill_green = new ImageResource(R.drawable.ic_bellaza_tick_fill_green);
    /**
     * One of three puck-style entries with no ic_ prefix; bellaza_noisy_puck_shadow further down is
     * a separate object with its own drawable constant.
     */
    public static final ImageResource bellaza_puck_shadow = new ImageResource(R.drawable.bellaza_puck_shadow);
    public static final ImageResource ic_bellaza_add_home_outline_rounded = new ImageResource(R.drawable.ic_bellaza_add_home_outline_rounded);
    public static final ImageResource ic_bellaza_arrived_at_destination = new ImageResource(R.drawable.ic_bellaza_arrived_at_destination);
    public static final ImageResource ic_bellaza_splash_location = new ImageResource(R.drawable.ic_bellaza_splash_location);
    public static final ImageResource ic_bellaza_star_empty = new ImageResource(R.drawable.ic_bellaza_star_empty);
    public static final ImageResource ic_bellaza_search = new ImageResource(R.drawable.ic_bellaza_search);
    public static final ImageResource ic_bellaza_pin = new ImageResource(R.drawable.ic_bellaza_pin);
    public static final ImageResource ic_bellaza_target_fill = new ImageResource(R.drawable.ic_bellaza_target_fill);
    public static final ImageResource ic_bellaza_thumb_up_fill = new ImageResource(R.drawable.ic_bellaza_thumb_up_fill);
    /**
     * A distinct ImageResource from bellaza_puck_shadow, even though both names end in puck_shadow.
     * Reference comparisons between the two are always false.
     */
    public static final ImageResource bellaza_noisy_puck_shadow = new ImageResource(R.drawable.bellaza_noisy_puck_shadow);
    public static final ImageResource ic_bellaza_target_outline = new ImageResource(R.drawable.ic_bellaza_target_outline);
    public static final ImageResource ic_bellaza_crowd_sourcing = new ImageResource(R.drawable.ic_bellaza_crowd_sourcing);
    public static final ImageResource ic_bellaza_car_fill = new ImageResource(R.drawable.ic_bellaza_car_fill);
    /**
     * One of three tooltip_bottom_rectangle variants (primary, accent and elevated), each a
     * separate field and its own entry in values().
     */
    public static final ImageResource ic_bellaza_tooltip_bottom_rectangle_primary = new ImageResource(R.drawable.ic_bellaza_tooltip_bottom_rectangle_primary);
    public static final ImageResource ic_bellaza_no_gps = new ImageResource(R.drawable.ic_bellaza_no_gps);
    public static final ImageResource ic_bellaza_bellaza = new ImageResource(R.drawable.ic_bellaza_bellaza);
    public static final ImageResource ic_bellaza_home_outline = new ImageResource(R.drawable.ic_bellaza_home_outline);
    public static final ImageResource ic_bellaza_voice_mode_inactive = new ImageResource(R.drawable.ic_bellaza_voice_mode_inactive);
    public static final ImageResource ic_bellaza_arrow_circlepath = new ImageResource(R.drawable.ic_bellaza_arrow_circlepath);
    public static final ImageResource ic_bellaza_origin_marker = new ImageResource(R.drawable.ic_bellaza_origin_marker);
    public static final ImageResource ic_bellaza_add_briefcase_outline_rounded = new ImageResource(R.drawable.ic_bellaza_add_briefcase_outline_rounded);
    public static final ImageResource ic_bellaza_car_menu = new ImageResource(R.drawable.ic_bellaza_car_menu);
    public static final ImageResource ic_bellaza_compass = new ImageResource(R.drawable.ic_bellaza_compass);
    public static final ImageResource ic_bellaza_home_favorite_pin = new ImageResource(R.drawable.ic_bellaza_home_favorite_pin);
    public static final ImageResource ic_bellaza_address = new ImageResource(R.drawable.ic_bellaza_address);
    public static final ImageResource ic_bellaza_pin_circle = new ImageResource(R.drawable.ic_bellaza_pin_circle);
    public static final ImageResource ic_bellaza_share = new ImageResource(R.drawable.ic_bellaza_share);
    public static final ImageResource ic_bellaza_setting = new ImageResource(R.drawable.ic_bellaza_setting);
    public static final ImageResource ic_bellaza_pencil_line_fill = new ImageResource(R.drawable.ic_bellaza_pencil_line_fill);
    public static final ImageResource ic_bellaza_thumb_down_fill = new ImageResource(R.drawable.ic_bellaza_thumb_down_fill);
    public static final ImageResource ic_bellaza_speed_camera = new ImageResource(R.drawable.ic_bellaza_speed_camera);
    public static final ImageResource ic_bellaza_call_left = new ImageResource(R.drawable.ic_bellaza_call_left);
    public static final ImageResource ic_bellaza_clock_arrow_circlepath = new ImageResource(R.drawable.ic_bellaza_clock_arrow_circlepath);
    public static final ImageResource ic_bellaza_more_vertical = new ImageResource(R.drawable.ic_bellaza_more_vertical);
    public static final ImageResource ic_bellaza_home_fill = new ImageResource(R.drawable.ic_bellaza_home_fill);
    public static final ImageResource ic_bellaza_voice_mode_active = new ImageResource(R.drawable.ic_bellaza_voice_mode_active);
    public static final ImageResource ic_bellaza_speed_bump = new ImageResource(R.drawable.ic_bellaza_speed_bump);
    public static final ImageResource ic_bellaza_star_half = new ImageResource(R.drawable.ic_bellaza_star_half);
    public static final ImageResource ic_bellaza_cross = new ImageResource(R.drawable.ic_bellaza_cross);
    public static final ImageResource ic_bellaza_briefcase_favorite_pin = new ImageResource(R.drawable.ic_bellaza_briefcase_favorite_pin);
    public static final ImageResource ic_bellaza_star_full = new ImageResource(R.drawable.ic_bellaza_star_full);
    public static final ImageResource ic_bellaza_hamburger_menu = new ImageResource(R.drawable.ic_bellaza_hamburger_menu);
    public static final ImageResource ic_bellaza_location = new ImageResource(R.drawable.ic_bellaza_location);
    public static final ImageResource ic_bellaza_arrow_right = new ImageResource(R.drawable.ic_bellaza_arrow_right);
    public static final ImageResource ic_bellaza_exclamation_fill_with_circle = new ImageResource(R.drawable.ic_bellaza_exclamation_fill_with_circle);
    public static final ImageResource ic_bellaza_flag_outline = new ImageResource(R.drawable.ic_bellaza_flag_outline);
    public static final ImageResource ic_bellaza_star_outline = new ImageResource(R.drawable.ic_bellaza_star_outline);
    /**
     * The only field whose name lacks the bellaza_ part. It still follows the same pattern and takes
     * its place in values() by declaration position, fifty-fifth of eighty-three.
     */
    public static final ImageResource ic_person_variant_fill = new ImageResource(R.drawable.ic_person_variant_fill);
    public static final ImageResource ic_bellaza_street_background = new ImageResource(R.drawable.ic_bellaza_street_background);
    public static final ImageResource ic_bellaza_arrow_up_arrow_down = new ImageResource(R.drawable.ic_bellaza_arrow_up_arrow_down);
    public static final ImageResource ic_bellaza_pin_on_map = new ImageResource(R.drawable.ic_bellaza_pin_on_map);
    public static final ImageResource ic_bellaza_copy = new ImageResource(R.drawable.ic_bellaza_copy);
    public static final ImageResource ic_bellaza_pin_circle_fill = new ImageResource(R.drawable.ic_bellaza_pin_circle_fill);
    public static final ImageResource ic_bellaza_police = new ImageResource(R.drawable.ic_bellaza_police);
    public static final ImageResource ic_bellaza_dialog_box_text_right_fill = new ImageResource(R.drawable.ic_bellaza_dialog_box_text_right_fill);
    public static final ImageResource ic_bellaza_circle_information_fill = new ImageResource(R.drawable.ic_bellaza_circle_information_fill);
    public static final ImageResource ic_bellaza_briefcase_fill = new ImageResource(R.drawable.ic_bellaza_briefcase_fill);
    public static final ImageResource ic_bellaza_location_up = new ImageResource(R.drawable.ic_bellaza_location_up);
    public static final ImageResource ic_bellaza_tooltip_bottom_rectangle_accent = new ImageResource(R.drawable.ic_bellaza_tooltip_bottom_rectangle_accent);
    /**
     * Five star fields exist (empty, fill, full, half and outline), each wrapping a different
     * R.drawable constant. Swapping one name for another in calling code changes which drawable is
     * shown.
     */
    public static final ImageResource ic_bellaza_star_fill = new ImageResource(R.drawable.ic_bellaza_star_fill);
    public static final ImageResource ic_bellaza_briefcase_outline = new ImageResource(R.drawable.ic_bellaza_briefcase_outline);
    public static final ImageResource ic_bellaza_other_favorite_pin = new ImageResource(R.drawable.ic_bellaza_other_favorite_pin);
    public static final ImageResource ic_bellaza_android_fill = new ImageResource(R.drawable.ic_bellaza_android_fill);
    public static final ImageResource ic_bellaza_exclamation_fill = new ImageResource(R.drawable.ic_bellaza_exclamation_fill);
    public static final ImageResource ic_bellaza_search_not_found = new ImageResource(R.drawable.ic_bellaza_search_not_found);
    public static final ImageResource ic_bellaza_tooltip_bottom_rectangle_elevated = new ImageResource(R.drawable.ic_bellaza_tooltip_bottom_rectangle_elevated);
    public static final ImageResource ic_bellaza_progress_line_indicator = new ImageResource(R.drawable.ic_bellaza_progress_line_indicator);
    public static final ImageResource ic_bellaza_email_fill = new ImageResource(R.drawable.ic_bellaza_email_fill);
    public static final ImageResource ic_bellaza_car_location = new ImageResource(R.drawable.ic_bellaza_car_location);
    public static final ImageResource ic_bellaza_calbevan_english = new ImageResource(R.drawable.ic_bellaza_calbevan_english);
    public static final ImageResource ic_bellaza_diamond_arrow_turn_right_fill = new ImageResource(R.drawable.ic_bellaza_diamond_arrow_turn_right_fill);
    public static final ImageResource ic_bellaza_plus = new ImageResource(R.drawable.ic_bellaza_plus);
    public static final ImageResource ic_bellaza_thumb_down_outline = new ImageResource(R.drawable.ic_bellaza_thumb_down_outline);
    public static final ImageResource ic_bellaza_thumb_up_outline = new ImageResource(R.drawable.ic_bellaza_thumb_up_outline);
    public static final ImageResource ic_bellaza_clock_fill = new ImageResource(R.drawable.ic_bellaza_clock_fill);
    /**
     * Last of the 83 icon fields, so it is also the last element that values() returns.
     */
    public static final ImageResource ic_bellaza_flag_fill = new ImageResource(R.drawable.ic_bellaza_flag_fill);

    /**
     * The getters are sorted alphabetically by field name, not in declaration order, so their
     * order says nothing about positions in values(). Each one returns the shared static object,
     * so two calls compare equal with ==.
     */
    public final ImageResource getBellaza_noisy_puck_shadow() {
        return bellaza_noisy_puck_shadow;
    }

    public final ImageResource getBellaza_puck_shadow() {
        return bellaza_puck_shadow;
    }

    /**
     * Returns the static field directly. Calling it on INSTANCE or on any other instance gives the
     * same object, because no instance field is involved.
     */
    public final ImageResource getBellaza_puck_sollafen() {
        return bellaza_puck_sollafen;
    }

    /**
     * The add_ variants are separate objects from the plain briefcase and home icons below; every
     * form has its own field and getter.
     */
    public final ImageResource getIc_bellaza_add_briefcase_outline_rounded() {
        return ic_bellaza_add_briefcase_outline_rounded;
    }

    public final ImageResource getIc_bellaza_add_home_outline_rounded() {
        return ic_bellaza_add_home_outline_rounded;
    }

    public final ImageResource getIc_bellaza_address() {
        return ic_bellaza_address;
    }

    public final ImageResource getIc_bellaza_android_fill() {
        return ic_bellaza_android_fill;
    }

    public final ImageResource getIc_bellaza_arrived_at_destination() {
        return ic_bellaza_arrived_at_destination;
    }

    public final ImageResource getIc_bellaza_arrow_circlepath() {
        return ic_bellaza_arrow_circlepath;
    }

    public final ImageResource getIc_bellaza_arrow_right() {
        return ic_bellaza_arrow_right;
    }

    /**
     * Like every getter here, this does no lookup or allocation. It just returns a reference set
     * during class initialization.
     */
    public final ImageResource getIc_bellaza_arrow_up_arrow_down() {
        return ic_bellaza_arrow_up_arrow_down;
    }

    /**
     * One of three favorite_pin icons (home, briefcase and other), each exposed by its own getter.
     */
    public final ImageResource getIc_bellaza_briefcase_favorite_pin() {
        return ic_bellaza_briefcase_favorite_pin;
    }

    public final ImageResource getIc_bellaza_briefcase_fill() {
        return ic_bellaza_briefcase_fill;
    }

    public final ImageResource getIc_bellaza_briefcase_outline() {
        return ic_bellaza_briefcase_outline;
    }

    public final ImageResource getIc_bellaza_call_left() {
        return ic_bellaza_call_left;
    }

    public final ImageResource getIc_bellaza_car_fill() {
        return ic_bellaza_car_fill;
    }

    public final ImageResource getIc_bellaza_car_location() {
        return ic_bellaza_car_location;
    }

    public final ImageResource getIc_bellaza_car_menu() {
        return ic_bellaza_car_menu;
    }

    public final ImageResource getIc_bellaza_circle_information_fill() {
        return ic_bellaza_circle_information_fill;
    }

    /**
     * Distinct from getIc_bellaza_arrow_circlepath(): the two fields wrap different drawable
     * constants.
     */
    public final ImageResource getIc_bellaza_clock_arrow_circlepath() {
        return ic_bellaza_clock_arrow_circlepath;
    }

    public final ImageResource getIc_bellaza_clock_fill() {
        return ic_bellaza_clock_fill;
    }

    public final ImageResource getIc_bellaza_compass() {
        return ic_bellaza_compass;
    }

    public final ImageResource getIc_bellaza_copy() {
        return ic_bellaza_copy;
    }

    /**
     * Returns the same ImageResource that values() holds at position forty-six, counting from one.
     */
    public final ImageResource getIc_bellaza_cross() {
        return ic_bellaza_cross;
    }

    public final ImageResource getIc_bellaza_crowd_sourcing() {
        return ic_bellaza_crowd_sourcing;
    }

    public final ImageResource getIc_bellaza_delete_fill() {
        return ic_bellaza_delete_fill;
    }

    public final ImageResource getIc_bellaza_dialog_box_text_right_fill() {
        return ic_bellaza_dialog_box_text_right_fill;
    }

    public final ImageResource getIc_bellaza_diamond_arrow_turn_right_fill() {
        return ic_bellaza_diamond_arrow_turn_right_fill;
    }

    public final ImageResource getIc_bellaza_email_fill() {
        return ic_bellaza_email_fill;
    }

    /**
     * The plain and with_circle exclamation icons are separate objects. Choosing between them is
     * up to the caller; nothing here picks one over the other.
     */
    public final ImageResource getIc_bellaza_exclamation_fill() {
        return ic_bellaza_exclamation_fill;
    }

    public final ImageResource getIc_bellaza_exclamation_fill_with_circle() {
        return ic_bellaza_exclamation_fill_with_circle;
    }

    public final ImageResource getIc_bellaza_flag_fill() {
        return ic_bellaza_flag_fill;
    }

    public final ImageResource getIc_bellaza_flag_outline() {
        return ic_bellaza_flag_outline;
    }

    public final ImageResource getIc_bellaza_hamburger_menu() {
        return ic_bellaza_hamburger_menu;
    }

    /**
     * Returns the field with the doubled bellaza in its name; the with_no_background variant has its
     * own getter just below.
     */
    public final ImageResource getIc_bellaza_bellaza() {
        return ic_bellaza_bellaza;
    }

    public final ImageResource getIc_bellaza_bellaza_with_no_background() {
        return ic_bellaza_bellaza_with_no_background;
    }

    public final ImageResource getIc_bellaza_home_favorite_pin() {
        return ic_bellaza_home_favorite_pin;
    }

    public final ImageResource getIc_bellaza_home_fill() {
        return ic_bellaza_home_fill;
    }

    public final ImageResource getIc_bellaza_home_outline() {
        return ic_bellaza_home_outline;
    }

    public final ImageResource getIc_bellaza_location() {
        return ic_bellaza_location;
    }

    public final ImageResource getIc_bellaza_location_up() {
        return ic_bellaza_location_up;
    }

    /**
     * The english and farsi calbevan icons are separate fields, and no code here selects one by
     * locale. Callers must pick the getter they want.
     */
    public final ImageResource getIc_bellaza_calbevan_english() {
        return ic_bellaza_calbevan_english;
    }

    public final ImageResource getIc_bellaza_calbevan_farsi() {
        return ic_bellaza_calbevan_farsi;
    }

    public final ImageResource getIc_bellaza_more_vertical() {
        return ic_bellaza_more_vertical;
    }

    public final ImageResource getIc_bellaza_no_gps() {
        return ic_bellaza_no_gps;
    }

    public final ImageResource getIc_bellaza_origin_marker() {
        return ic_bellaza_origin_marker;
    }

    /**
     * Third of the favorite_pin getters. None of them take an argument, so a caller that picks by
     * category has to branch itself.
     */
    public final ImageResource getIc_bellaza_other_favorite_pin() {
        return ic_bellaza_other_favorite_pin;
    }

    public final ImageResource getIc_bellaza_pencil_line_fill() {
        return ic_bellaza_pencil_line_fill;
    }

    /**
     * Four pin fields exist (pin, pin_circle, pin_circle_fill and pin_on_map), all returned
     * unchanged.
     */
    public final ImageResource getIc_bellaza_pin() {
        return ic_bellaza_pin;
    }

    public final ImageResource getIc_bellaza_pin_circle() {
        return ic_bellaza_pin_circle;
    }

    public final ImageResource getIc_bellaza_pin_circle_fill() {
        return ic_bellaza_pin_circle_fill;
    }

    public final ImageResource getIc_bellaza_pin_on_map() {
        return ic_bellaza_pin_on_map;
    }

    public final ImageResource getIc_bellaza_plus() {
        return ic_bellaza_plus;
    }

    public final ImageResource getIc_bellaza_police() {
        return ic_bellaza_police;
    }

    public final ImageResource getIc_bellaza_progress_line_indicator() {
        return ic_bellaza_progress_line_indicator;
    }

    /**
     * The search and search_not_found icons are distinct objects, each with its own getter.
     */
    public final ImageResource getIc_bellaza_search() {
        return ic_bellaza_search;
    }

    public final ImageResource getIc_bellaza_search_not_found() {
        return ic_bellaza_search_not_found;
    }

    public final ImageResource getIc_bellaza_setting() {
        return ic_bellaza_setting;
    }

    public final ImageResource getIc_bellaza_share() {
        return ic_bellaza_share;
    }

    public final ImageResource getIc_bellaza_speed_bump() {
        return ic_bellaza_speed_bump;
    }

    public final ImageResource getIc_bellaza_speed_camera() {
        return ic_bellaza_speed_camera;
    }

    public final ImageResource getIc_bellaza_splash_location() {
        return ic_bellaza_splash_location;
    }

    public final ImageResource getIc_bellaza_star_empty() {
        return ic_bellaza_star_empty;
    }

    public final ImageResource getIc_bellaza_star_fill() {
        return ic_bellaza_star_fill;
    }

    /**
     * star_full and star_fill are separate fields with separate getters, though both names
     * describe a filled star.
     */
    public final ImageResource getIc_bellaza_star_full() {
        return ic_bellaza_star_full;
    }

    public final ImageResource getIc_bellaza_star_half() {
        return ic_bellaza_star_half;
    }

    public final ImageResource getIc_bellaza_star_outline() {
        return ic_bellaza_star_outline;
    }

    public final ImageResource getIc_bellaza_street_background() {
        return ic_bellaza_street_background;
    }

    public final ImageResource getIc_bellaza_target_fill() {
        return ic_bellaza_target_fill;
    }

    public final ImageResource getIc_bellaza_target_outline() {
        return ic_bellaza_target_outline;
    }

    /**
     * The thumb getters come in fill and outline pairs for down and up, four distinct objects in
     * all.
     */
    public final ImageResource getIc_bellaza_thumb_down_fill() {
        return ic_bellaza_thumb_down_fill;
    }

    public final ImageResource getIc_bellaza_thumb_down_outline() {
        return ic_bellaza_thumb_down_outline;
    }

    public final ImageResource getIc_bellaza_thumb_up_fill() {
        return ic_bellaza_thumb_up_fill;
    }

    public final ImageResource getIc_bellaza_thumb_up_outline() {
        return ic_bellaza_thumb_up_outline;
    }

    public final ImageResource getIc_bellaza_tick_fill_green() {
        return ic_bellaza_tick_fill_green;
    }

    /**
     * The three tooltip getters line up with the three tooltip_bottom_rectangle fields one to one.
     */
    public final ImageResource getIc_bellaza_tooltip_bottom_rectangle_accent() {
        return ic_bellaza_tooltip_bottom_rectangle_accent;
    }

    public final ImageResource getIc_bellaza_tooltip_bottom_rectangle_elevated() {
        return ic_bellaza_tooltip_bottom_rectangle_elevated;
    }

    public final ImageResource getIc_bellaza_tooltip_bottom_rectangle_primary() {
        return ic_bellaza_tooltip_bottom_rectangle_primary;
    }

    /**
     * The voice_mode icons come in three states, active, inactive and warning. Which one to show
     * is decided by the caller, not here.
     */
    public final ImageResource getIc_bellaza_voice_mode_active() {
        return ic_bellaza_voice_mode_active;
    }

    public final ImageResource getIc_bellaza_voice_mode_inactive() {
        return ic_bellaza_voice_mode_inactive;
    }

    public final ImageResource getIc_bellaza_voice_mode_warning() {
        return ic_bellaza_voice_mode_warning;
    }

    public final ImageResource getIc_bellaza_website() {
        return ic_bellaza_website;
    }

    /**
     * Last getter. It breaks the alphabetical run because its field name starts with ic_person
     * rather than ic_bellaza.
     */
    public final ImageResource getIc_person_variant_fill() {
        return ic_person_variant_fill;
    }

    /**
     * Part of the IconSet contract. It hands out the shared static ResourcePlatformDetails, so changes
     * made through the returned object are seen by every caller.
     */
    @Override // resources.IconSet
    public ResourcePlatformDetails get__platformDetails() {
        return _platformDetails;
    }

    /**
     * Overrides IconSet.values(). Unlike the getters, it builds a new array of all 83 icons on
     * every call and passes it to CollectionsKt.listOf to produce the list.
     */
    @Override // resources.IconSet
    public List<ImageResource> values() {
        // Entries appear in field declaration order: index 0 is ic_bellaza_website and index 82 is
        // ic_bellaza_flag_fill. A field that is declared but never added to this array is left out
        // of the list, even though its getter still works. The array is written out by hand, so
        // renaming or removing a field means editing this line as well.
        return CollectionsKt.listOf(new ImageResource[]{ic_bellaza_website, ic_bellaza_delete_fill, bellaza_puck_sollafen, ic_bellaza_bellaza_with_no_background, ic_bellaza_calbevan_farsi, ic_bellaza_voice_mode_warning, ic_bellaza_tick_fill_green, bellaza_puck_shadow, ic_bellaza_add_home_outline_rounded, ic_bellaza_arrived_at_destination, ic_bellaza_splash_location, ic_bellaza_star_empty, ic_bellaza_search, ic_bellaza_pin, ic_bellaza_target_fill, ic_bellaza_thumb_up_fill, bellaza_noisy_puck_shadow, ic_bellaza_target_outline, ic_bellaza_crowd_sourcing, ic_bellaza_car_fill, ic_bellaza_tooltip_bottom_rectangle_primary, ic_bellaza_no_gps, ic_bellaza_bellaza, ic_bellaza_home_outline, ic_bellaza_voice_mode_inactive, ic_bellaza_arrow_circlepath, ic_bellaza_origin_marker, ic_bellaza_add_briefcase_outline_rounded, ic_bellaza_car_menu, ic_bellaza_compass, ic_bellaza_home_favorite_pin, ic_bellaza_address, ic_bellaza_pin_circle, ic_bellaza_share, ic_bellaza_setting, ic_bellaza_pencil_line_fill, ic_bellaza_thumb_down_fill, ic_bellaza_speed_camera, ic_bellaza_call_left, ic_bellaza_clock_arrow_circlepath, ic_bellaza_more_vertical, ic_bellaza_home_fill, ic_bellaza_voice_mode_active, ic_bellaza_speed_bump, ic_bellaza_star_half, ic_bellaza_cross, ic_bellaza_briefcase_favorite_pin, ic_bellaza_star_full, ic_bellaza_hamburger_menu, ic_bellaza_location, ic_bellaza_arrow_right, ic_bellaza_exclamation_fill_with_circle, ic_bellaza_flag_outline, ic_bellaza_star_outline, ic_person_variant_fill, ic_bellaza_street_background, ic_bellaza_arrow_up_arrow_down, ic_bellaza_pin_on_map, ic_bellaza_copy, ic_bellaza_pin_circle_fill, ic_bellaza_police, ic_bellaza_dialog_box_text_right_fill, ic_bellaza_circle_information_fill, ic_bellaza_briefcase_fill, ic_bellaza_location_up, ic_bellaza_tooltip_bottom_rectangle_accent, ic_bellaza_star_fill, ic_bellaza_briefcase_outline, ic_bellaza_other_favorite_pin, ic_bellaza_android_fill, ic_bellaza_exclamation_fill, ic_bellaza_search_not_found, ic_bellaza_tooltip_bottom_rectangle_elevated, ic_bellaza_progress_line_indicator, ic_bellaza_email_fill, ic_bellaza_car_location, ic_bellaza_calbevan_english, ic_bellaza_diamond_arrow_turn_right_fill, ic_bellaza_plus, ic_bellaza_thumb_down_outline, ic_bellaza_thumb_up_outline, ic_bellaza_clock_fill, ic_bellaza_flag_fill});
    }
}
