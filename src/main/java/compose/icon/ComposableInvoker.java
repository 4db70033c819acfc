/*
 * Holds the arguments of one PackageSectionItem call so it can be replayed: invoke receives a
 * Composer and an Integer and passes them, with the stored icon, texts, style, sizes, click
 * handler, modifier, arrangement and both int flags, to
 * PackageSectionItemKt.PackageSectionItem$lambda$9.
 */
package compose.icon;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import functions.SuspendFunction2;

import kotlin.jvm.functions.Function0;

// Re-invokes the composable with the captured arguments.
public final class ComposableInvoker implements SuspendFunction2 {
    public final ImageVector $icon;
    public final String $title;
    public final String $subtitle;
    public final ItemStyle $style;
    public final ItemSizes $sizes;
    public final Function0 $onClick;
    public final Modifier $titleModifier;
    public final ItemArrangement $arrangement;
    /**
     * Stored and forwarded unchanged.
     */
    public final int $changed;
    public final int $default;

    public ComposableInvoker(ImageVector imageVector, String str, String str2, ItemStyle style, ItemSizes sizes, Function0 $onClick, Modifier $titleModifier, ItemArrangement arrangement, int $changed, int $default) {
        this.$icon=imageVector;
        this.$title=str;
        this.$subtitle=str2;
        this.$style=style;
        this.$sizes=sizes;
        this.$onClick=$onClick;
        this.$titleModifier=$titleModifier;
        this.$arrangement=arrangement;
        this.$changed=$changed;
        this.$default=$default;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the caller passes anything other than a Composer
        // and an Integer, so only those argument types work.
        return PackageSectionItemKt.PackageSectionItem$lambda$9(this.$icon, this.$title, this.$subtitle, this.$style, this.$sizes, this.$onClick, this.$titleModifier, this.$arrangement, this.$changed, this.$default, (Composer) obj, (Integer) obj2);
    }
}
