/*
 * Function2 that holds the values needed to render the select-location back content and, when
 * invoked with a Composer and change flags, passes them to
 * RideRequestSelectLocationBackContentOuter. It holds the same kinds of values as
 * PickerContentLambda plus three more: a float elevation, an isScrollable flag and a fourth int,
 * labelRes. The fields are final and set only in the constructor, so each invocation renders with
 * the same values while composer and changed vary. The result of the composable call is returned
 * as-is.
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

public final class SheetContentLambda implements Function2 {
	public final boolean $isExpanded;
	public final boolean $isCollapsible;
	public final boolean $isDismissible;
	public final RideSuggestionFabUiModel $sheetState;
	public final WalkingViewModel $sheetConfig;
	public final boolean $isEnabled;
	public final RideForOthersViewModel.RideForOthersState $pickerState;
	public final boolean $isSelected;
	/**
	 * The only float field; like $isScrollable and $labelRes, it has no match in
	 * PickerContentLambda.
	 */
	public final float $elevation;
	public final boolean $isVisible;
	public final boolean $isScrollable;
	/**
	 * The Function0 and Function1 callbacks are only stored and passed on; this class never calls
	 * them.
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
	public final int $labelRes;
	/**
	 * Copies every argument into its field without checks, so null callbacks or a null modifier
	 * are passed on as given.
	 */
	public SheetContentLambda(
			boolean isExpanded,
			boolean isCollapsible,
			boolean isDismissible,
			RideSuggestionFabUiModel sheetState,
			WalkingViewModel sheetConfig,
			boolean isEnabled,
			RideForOthersViewModel.RideForOthersState pickerState,
			boolean isSelected,
			float elevation,
			boolean isVisible,
			boolean isScrollable,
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
			int iconRes,
			int labelRes
			) {
		this.$isExpanded = isExpanded;
		this.$isCollapsible = isCollapsible;
		this.$isDismissible = isDismissible;
		this.$sheetState = sheetState;
		this.$sheetConfig = sheetConfig;
		this.$isEnabled = isEnabled;
		this.$pickerState = pickerState;
		this.$isSelected = isSelected;
		this.$elevation = elevation;
		this.$isVisible = isVisible;
		this.$isScrollable = isScrollable;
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
		this.$labelRes = labelRes;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// The fields are passed positionally in the same order as the constructor parameters, so
		// adding or reordering a parameter means changing the field list, the constructor and this
		// call together.
		return RideRequestSelectLocationBackContentKt.RideRequestSelectLocationBackContentOuter(
				this.$isExpanded,
				this.$isCollapsible,
				this.$isDismissible,
				this.$sheetState,
				this.$sheetConfig,
				this.$isEnabled,
				this.$pickerState,
				this.$isSelected,
				this.$elevation,
				this.$isVisible,
				this.$isScrollable,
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
				this.$labelRes,
				(Composer) composer,
				(Integer) changed
				);
	}
}
