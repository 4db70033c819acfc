/*
 * Function2 that holds a fixed set of UI flags, state objects, callbacks, a modifier and three int
 * values. When invoked with a Composer and change flags, it passes all of them to
 * FloatingActionButtonsOuter. The fields are final and set only in the constructor, so every
 * invocation sends the same values; only composer and changed differ between calls. The result of
 * the composable call is returned unchanged.
 */
package app.ui.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.rfo.RideForOthersViewModel;

import kotlin.jvm.functions.Function2;

import walking.ui.WalkingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import taldalia.RideSuggestionFabUiModel;

public final class PickerContentLambda implements Function2 {
	/**
	 * The $-prefixed fields are the captured values. They are public, so other code can read them,
	 * but final keeps them fixed after construction.
	 */
	public final boolean $isExpanded;
	public final boolean $isCollapsible;
	public final boolean $isDismissible;
	public final RideSuggestionFabUiModel $sheetState;
	public final WalkingViewModel $sheetConfig;
	public final boolean $isEnabled;
	public final RideForOthersViewModel.RideForOthersState $pickerState;
	public final boolean $isSelected;
	public final boolean $isVisible;
	/**
	 * The Function0 fields are callbacks with no arguments, and the Function1 fields take one
	 * argument; they are stored here and never called in this class.
	 */
	public final Function0 $onDismiss;
	public final Function1 $onValueChange;
	public final Function0 $onConfirm;
	public final Function0 $onCancel;
	public final Function0 $onBack;
	public final Function1 $onSelect;
	public final Function0 $onClick;
	public final Function0 $onLongClick;
	public final Function0 $onDoubleClick;
	public final Modifier $modifier;
	public final int $titleRes;
	public final int $subtitleRes;
	public final int $iconRes;
	/**
	 * Stores each argument as given, with no checks, so null callbacks or a null modifier reach
	 * FloatingActionButtonsOuter unchanged.
	 */
	public PickerContentLambda(
			boolean isExpanded,
			boolean isCollapsible,
			boolean isDismissible,
			RideSuggestionFabUiModel sheetState,
			WalkingViewModel sheetConfig,
			boolean isEnabled,
			RideForOthersViewModel.RideForOthersState pickerState,
			boolean isSelected,
			boolean isVisible,
			Function0 onDismiss,
			Function1 onValueChange,
			Function0 onConfirm,
			Function0 onCancel,
			Function0 onBack,
			Function1 onSelect,
			Function0 onClick,
			Function0 onLongClick,
			Function0 onDoubleClick,
			Modifier modifier,
			int titleRes,
			int subtitleRes,
			int iconRes
			) {
		this.$isExpanded = isExpanded;
		this.$isCollapsible = isCollapsible;
		this.$isDismissible = isDismissible;
		this.$sheetState = sheetState;
		this.$sheetConfig = sheetConfig;
		this.$isEnabled = isEnabled;
		this.$pickerState = pickerState;
		this.$isSelected = isSelected;
		this.$isVisible = isVisible;
		this.$onDismiss = onDismiss;
		this.$onValueChange = onValueChange;
		this.$onConfirm = onConfirm;
		this.$onCancel = onCancel;
		this.$onBack = onBack;
		this.$onSelect = onSelect;
		this.$onClick = onClick;
		this.$onLongClick = onLongClick;
		this.$onDoubleClick = onDoubleClick;
		this.$modifier = modifier;
		this.$titleRes = titleRes;
		this.$subtitleRes = subtitleRes;
		this.$iconRes = iconRes;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// The captured values are read from the fields on every call, so repeated invocations
		// during recomposition reuse them as they were at construction.
		return RideRequestSelectLocationBackContentKt.FloatingActionButtonsOuter(
				this.$isExpanded,
				this.$isCollapsible,
				this.$isDismissible,
				this.$sheetState,
				this.$sheetConfig,
				this.$isEnabled,
				this.$pickerState,
				this.$isSelected,
				this.$isVisible,
				this.$onDismiss,
				this.$onValueChange,
				this.$onConfirm,
				this.$onCancel,
				this.$onBack,
				this.$onSelect,
				this.$onClick,
				this.$onLongClick,
				this.$onDoubleClick,
				this.$modifier,
				this.$titleRes,
				this.$subtitleRes,
				this.$iconRes,
				(Composer) composer,
				(Integer) changed
				);
	}
}
