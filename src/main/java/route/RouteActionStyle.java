/*
 * Defines the route actions a screen can show, each as a stateless singleton that supplies an icon
 * and a localized content description from inside composition. Every getter opens a replace group,
 * optionally records a trace event, resolves its resource and closes the group before returning.
 * The delete-style and options actions take their icons from the GalrotixTheme filled icon set,
 * while the edit action uses a standalone vector from EditIconKt. Callers pick an action by its
 * INSTANCE and read both values during composition, since the getters need the current Composer.
 */
package route;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme2.ShapesStability;
import app.theme2.GalrotixTheme;

import app.icons2.EditIconKt;

import taxi.tap30.passenger.compose.designsystem.R;

/**
 * Marked stable so Compose can skip recomposition when the same action instance is passed again.
 */
@Stable
public interface RouteActionStyle {
    @Composable
    public String getContentDescription(Composer composer, int n);

    @Composable
    public ImageVector getIcon(Composer composer, int n);

    @StabilityInferred(parameters=1)
    public static final class DisableReturnAction implements RouteActionStyle {
        /**
         * Zero tells Compose that instances hold no unstable state, which fits these field-less
         * singletons.
         */
        public static final int $stable = 0;
        public static final DisableReturnAction INSTANCE;

        @Override
        @Composable
        public String getContentDescription(Composer composer, int n) {
            // The group key is distinct for each getter; each startReplaceGroup must be matched by
            // the endReplaceGroup below, or the composer's group stack is left unbalanced.
            composer.startReplaceGroup(-411120726);
            // Tracing is recorded only while a trace is active; `n` is passed through as the
            // changed flags.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-411120726, (int)n, (int)-1, (String)"taxi.tap30.passenger.compose.designsystem.route.Route.Action.DisableHasReturn.getContentDescription (RouteConfig.kt:51)");
            }
            // Uses the delete string, so the description matches the delete-style icon.
            String contentDescription = StringResources_androidKt.stringResource(R.string.delete, (Composer)composer, (int)0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closed after the trace ends, mirroring the order in which the group and the trace
            // were opened.
            composer.endReplaceGroup();
            return contentDescription;
        }

        @Override
        @Composable
        public ImageVector getIcon(Composer composer, int n) {
            composer.startReplaceGroup(33728777);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(33728777, (int)n, (int)-1, (String)"taxi.tap30.passenger.compose.designsystem.route.Route.Action.DisableHasReturn.getIcon (RouteConfig.kt:45)");
            }
            // Taken from the theme's filled icon set, so it changes with whatever GalrotixTheme
            // supplies.
            ImageVector imageVector = GalrotixTheme.INSTANCE.getIcons((Composer)composer, (int)6).getFilled().getDeleteAlt();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return imageVector;
        }

        static {
            DisableReturnAction disableReturnAction;
            INSTANCE = disableReturnAction = new DisableReturnAction();
        }
    }

    @StabilityInferred(parameters=1)
    public static final class EditAction implements RouteActionStyle {
        public static final int $stable = 0;
        public static final EditAction INSTANCE;

        @Override
        @Composable
        public ImageVector getIcon(Composer composer, int n) {
            composer.startReplaceGroup(260023905);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(260023905, (int)n, (int)-1, (String)"taxi.tap30.passenger.compose.designsystem.route.Route.Action.Edit.getIcon (RouteConfig.kt:24)");
            }
            // Read without the composer, so this icon does not follow the theme the way the other
            // actions' icons do.
            ImageVector imageVector = EditIconKt.getEdit(ShapesStability.INSTANCE);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return imageVector;
        }

        @Override
        @Composable
        public String getContentDescription(Composer composer, int n) {
            composer.startReplaceGroup(2133455490);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2133455490, (int)n, (int)-1, (String)"taxi.tap30.passenger.compose.designsystem.route.Route.Action.Edit.getContentDescription (RouteConfig.kt:30)");
            }
            // Resolved through the composer so the text follows the current locale and
            // configuration.
            String contentDescription = StringResources_androidKt.stringResource(R.string.edit, (Composer)composer, (int)0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return contentDescription;
        }

        static {
            EditAction editAction;
            INSTANCE = editAction = new EditAction();
        }
    }

    @StabilityInferred(parameters=1)
    public static final class OptionsAction implements RouteActionStyle {
        public static final int $stable = 0;
        public static final OptionsAction INSTANCE;

        @Override
        @Composable
        public ImageVector getIcon(Composer composer, int n) {
            composer.startReplaceGroup(172222045);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(172222045, (int)n, (int)-1, (String)"taxi.tap30.passenger.compose.designsystem.route.Route.Action.Options.getIcon (RouteConfig.kt:35)");
            }
            // The "more" glyph from the theme's filled icons represents the overflow options.
            ImageVector imageVector = GalrotixTheme.INSTANCE.getIcons((Composer)composer, (int)6).getFilled().getMore();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return imageVector;
        }

        @Override
        @Composable
        public String getContentDescription(Composer composer, int n) {
            composer.startReplaceGroup(-1527440740);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1527440740, (int)n, (int)-1, (String)"taxi.tap30.passenger.compose.designsystem.route.Route.Action.Options.getContentDescription (RouteConfig.kt:40)");
            }
            // Paired with the "more" icon above, so the icon and its description stay consistent.
            String contentDescription = StringResources_androidKt.stringResource(R.string.more, (Composer)composer, (int)0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return contentDescription;
        }

        static {
            OptionsAction optionsAction;
            // One shared instance per action keeps identity checks and stability skipping cheap.
            INSTANCE = optionsAction = new OptionsAction();
        }
    }
}
