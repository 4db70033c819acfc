/*
 * A card button for the nearest-station carpool action that inflates its own text and image layout
 * and gates clicks on its activated state. While activated, taps reach the listener given to
 * setOnClickListener. While inactive, they go to onInactiveTap, where the first tap is silent and
 * later ones show a toast until setActivated resets the flag. Becoming visible shows the label and
 * hides it three seconds later.
 */
package taxi.tap30.passenger.feature.carpool;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.main.passenger.extensions.UiDimensions;
import app.main.passenger.extensions.ViewCompatibility;
import app.main.passenger.features.carpool.CarpoolIds;
import app.main.passenger.features.carpool.CarpoolLayouts;
import app.main.passenger.features.carpool.CarpoolStrings;

import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarpoolNearStationFabButton extends MaterialCardView {

	/**
	 * Both views are looked up on first access, so they resolve only after the constructor's
	 * inflate has added the children.
	 */
	public final Lazy fabTextLazy;
	public final Lazy fabImageLazy;
	/**
	 * Set by the first inactive tap and cleared by every setActivated call, true or false.
	 */
	public boolean awaitingConfirm;
	/**
	 * Set when a scheduled hide runs and never cleared, so the label is shown again only until the
	 * first hide.
	 */
	public boolean textHidden;

	private final TextView getCarpoolNearFabText() {
		return (TextView) this.fabTextLazy.getValue();
	}

	private final ImageView getCarpoolNearFabImage() {
		return (ImageView) this.fabImageLazy.getValue();
	}

	public CarpoolNearStationFabButton(Context context) {
		this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	public CarpoolNearStationFabButton(Context context, AttributeSet attrs, int defaultsMask,
									   DefaultConstructorMarker marker) {
		// Bit 2 of defaultsMask drops attrs to null; the single-argument constructor sets that
		// bit, so it acts like (context, null).
		this(context, (defaultsMask & 2) != 0 ? null : attrs);
	}

	public CarpoolNearStationFabButton(Context context,
									   AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		this.fabTextLazy = LazyKt.lazy(new Function0<TextView>() {
			@Override
			public final TextView invoke() {
				return (TextView) CarpoolNearStationFabButton.this.findViewById(CarpoolIds.carpoolNearFabText);
			}
		});
		this.fabImageLazy = LazyKt.lazy(new Function0<ImageView>() {
			@Override
			public final ImageView invoke() {
				return (ImageView) CarpoolNearStationFabButton.this.findViewById(CarpoolIds.carpoolNearFabImage);
			}
		});
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(CarpoolLayouts.carpool_fab_layout, this, true);
		this.getCarpoolNearFabText().setText((CharSequence) context.getString(CarpoolStrings.nearest_station_carpool));
		this.setClickable(true);
		// Elevation is 8 dp; circled and squared switch the corner radius between 20 dp and 8 dp.
		this.setCardElevation(UiDimensions.getImperativeUiDp(8));
		ViewCompatibility.makeCompatible((View) this);
	}

	public final void circled() {
		this.setRadius(UiDimensions.getImperativeUiDp(20));
	}

	public final void squared() {
		this.setRadius(UiDimensions.getImperativeUiDp(8));
	}

	@Override
	public void setOnClickListener(final View.OnClickListener listener) {
		// The wrapper is installed even for a null listener, so inactive taps still reach
		// onInactiveTap. An activated button with a null listener does nothing.
		super.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!CarpoolNearStationFabButton.this.isActivated()) {
					CarpoolNearStationFabButton.this.onInactiveTap();
				} else if (listener != null) {
					listener.onClick(view);
				}

			}
		});
	}

	public final void setImageResource(int resId) {
		this.getCarpoolNearFabImage().setImageResource(resId);
	}

	@Override
	public void setActivated(boolean activated) {
		super.setActivated(activated);
		this.awaitingConfirm = false;
	}

	/** The first tap while inactive is only recorded; later ones show the "not near a station" toast. */
	public final void onInactiveTap() {
		// Example: while inactive, tap one sets the flag without a toast, and taps two and three
		// each show a short toast (duration 0). After any setActivated call, the next inactive tap
		// is silent again.
		if (!this.awaitingConfirm) {
			this.awaitingConfirm = true;
		} else {
			Toast.makeText(this.getContext(), (CharSequence) this.getContext().getString(CarpoolStrings.not_station_near),
					0).show();
		}

	}

	@Override
	public void setVisibility(final int visibility) {
		super.setVisibility(visibility);
		// 0 is View.VISIBLE. Each such call made before the first hide shows the label and
		// schedules another hide.
		if (visibility == 0 && !this.textHidden) {
			this.getCarpoolNearFabText().setVisibility(0);
			this.scheduleTextHide();
		}

	}

	public final void scheduleTextHide() {
		(new Handler()).postDelayed(new Runnable() {
			@Override
			public final void run() {
				CarpoolNearStationFabButton.this.getCarpoolNearFabText().setVisibility(8);
				CarpoolNearStationFabButton.this.textHidden = true;
			}
		}, 3000L);
	}
}
