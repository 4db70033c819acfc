package app.ride.uimodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import app.preview4.PreviewValueCounter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.RideId;
import taxi.tap30.passenger.domain.entity.TimeEpoch;

@StabilityInferred(parameters = 0)
public final class RidePreviewProvider implements PreviewParameterProvider<RideItemUiModel> {
    public final Sequence<RideItemUiModel> rides;
    public static final int $stable = 8;

    @Override
    public Sequence<RideItemUiModel> getValues() {
        return this.rides;
    }

    @Override
    public int getCount() {
        return PreviewValueCounter.countPreviewValues(this);
    }

    public RidePreviewProvider() {
        // Dates are taken from the clock when the provider is built, so preview dates move with
        // the current time.
        long date1 = TimeEpoch.Companion.now_6cV_Elc();
        Place origin1 = Place.Companion.getFixture();
        List destinations1 = CollectionsKt.listOf(Place.Companion.getFixture());
        RideStatus2.RideDelay status1 = new RideStatus2.RideDelay(55000L);
        // All three rides pass an empty string and null for the last fields alike.
        RideItemUiModel ride1 = new RideItemUiModel(RideId.constructor_impl("1"), date1, origin1, destinations1, "به شهرک آپادانا، کوی رازقی", "", status1, null);
        // One day back: now minus 86,400,000 ms.
        long date2 = TimeEpoch.constructor_impl(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L));
        Place origin2 = Place.Companion.getFixture();
        List destinations2 = CollectionsKt.listOf(Place.Companion.getFixture());
        RideStatus2.ButtonPreviewRoute status2 = RideStatus2.ButtonPreviewRoute.INSTANCE;
        RideItemUiModel ride2 = new RideItemUiModel(RideId.constructor_impl("2"), date2, origin2, destinations2, "به سعادت\u200cآباد، میدان فرهنگ، ابتدای بلوار سرو شرقی، بلوار بهزاد، کوچه باغستان", "", status2, null);
        // Three days back: now minus 259,200,000 ms.
        long date3 = TimeEpoch.constructor_impl(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3L));
        Place origin3 = Place.Companion.getFixture();
        List destinations3 = CollectionsKt.listOf(Place.Companion.getFixture());
        RideStatus2.RideDelay status3 = new RideStatus2.RideDelay(234000L);
        RideItemUiModel ride3 = new RideItemUiModel(RideId.constructor_impl("3"), date3, origin3, destinations3, "به میدان آزادی، محله بیمه، کوچه قاسمی به سمت راست", "", status3, null);

        // Previews show the values in this order: ride 1, 2, then 3.
        this.rides = SequencesKt.sequenceOf(new RideItemUiModel[]{ride1, ride2, ride3});
    }

}
