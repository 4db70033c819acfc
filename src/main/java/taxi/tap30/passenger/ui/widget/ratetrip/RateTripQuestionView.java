/*
 * Shows a trip-rating screen made of a swipe rating control, a list of reasons for the chosen rate
 * and a send button, all inside a scroll view. setValues stores a map from rate to a question and
 * its reasons, colours the rating control and fills the adapter. Each later rate choice goes
 * through onRateSelected, which reloads the reasons and disables the send button until
 * onAnswerSelected enables it again. Pressing send hands getRate's triple of rate, reason and
 * description to the AnswerListener, and dispose drops that listener and stops keyboard tracking.
 */
package taxi.tap30.passenger.ui.widget.ratetrip;

import kotlin.Pair;
import kotlin.Triple;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import rating.Question;
import rating.Reason;

import reasons.ReasonsAdapter;

import taxi.tap30.core.ui.LockableScrollView;
import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.swiperatetrip.SwipeRateTripView;

import keyboard.KeyboardHelper;

public class RateTripQuestionView extends LinearLayout implements SwipeRateTripView.RateSelectionListener, ReasonsAdapter.ReasonListener {
    /**
     * Keyed by rate. setValues reads every key from 0 to 10, and both setValues and onRateSelected
     * read the entry for the chosen rate.
     */
    public Map<Integer, ? extends Pair<Question, ? extends List<Reason>>> ratesMap;
    public KeyboardHelper keyboardHelper = new KeyboardHelper();
    public SmartButton sendButton;
    public RecyclerView reasonsList;
    public ReasonsAdapter adapter;
    public LockableScrollView scrollView;
    public SwipeRateTripView rateView;
    public AnswerListener listener;

    public RateTripQuestionView(Context context) {
        super(context);
        init(context);
    }

    public RateTripQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RateTripQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void setupSwipeView() {
        // rateView gets its parent frame and swipeable icon from this layout, and this view is
        // passed as its RateSelectionListener.
        rateView.setViews((ViewGroup) findViewById(R.id.framelayout_ratetripquestion_swipeparenet), (ImageView) findViewById(R.id.imageview_ratetripquestion_swipeableicon), this);
        rateView.setEventListener(event -> scrollView.onEventChanged(event));
    }

    public final void setupRecycler() {
        adapter = new ReasonsAdapter(this);
        reasonsList.setLayoutManager(new LinearLayoutManager(getContext()));
        reasonsList.setAdapter(adapter);
        // The list neither takes focus nor scrolls on its own, which leaves scrolling to the
        // enclosing scroll view.
        reasonsList.setFocusable(false);
        reasonsList.setNestedScrollingEnabled(false);
    }

    /**
     * Inflation and the findViewById calls must come before the setup calls, which use scrollView,
     * reasonsList and rateView. setupRecycler must also run before setValues or onRateSelected,
     * because both use adapter.
     */
    public final void init(Context ctx) {
        inflate(ctx, R.layout.view_ratetripquesions, this);
        scrollView = findViewById(R.id.locablescrollview_ratetripquestionview);
        reasonsList = findViewById(R.id.recyclerview_ratetripquestionview_reasons);
        sendButton = findViewById(R.id.button_ratripquestionview_send);
        rateView = findViewById(R.id.swiperatetripview_ratetrip);
        setupRecycler();
        setupSwipeView();
        setupKeyboard();
        sendButton.setOnClickListener(v -> {
            // Nothing is sent when no listener is set, for example after dispose.
            if (this.listener != null) this.listener.sendAnswer(getRate());
        });
    }

    // Scrolls to the bottom when the keyboard opens so the send button stays visible
    public final void setupKeyboard() {
        // The context must be an Activity, or the cast throws.
        keyboardHelper.listenToKeyBoard(scrollView, (Activity) getContext(), isOpen -> {
            if (isOpen) scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        });
    }

    public void dispose() {
        this.listener = null;
        keyboardHelper.dispose();
    }

    public Triple<Integer, Reason, String> getRate() {
        // The rate comes from rateView, while the reason and the free-text description come from
        // the adapter's current state.
        return new Triple<>(rateView.getRate(), adapter.getReason(), adapter.getRateDescription());
    }

    @Override
    public void onAnswerSelected() {
        // Choosing an answer re-enables sending in Black mode and moves accessibility focus to the
        // button.
        sendButton.enableMode(SmartButton.Mode.Black);
        sendButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onRateSelected(int rate) {
        // Rate choices made before setValues are ignored.
        if (ratesMap == null) return;
        sendButton.disableMode();
        // A rate missing from the map passes null to the adapter.
        adapter.updateAdapter(ratesMap.get(rate), rate);
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    public void setValues(Map<Integer, ? extends Pair<Question, ? extends List<Reason>>> ratesMap, int rate) {

        this.ratesMap = ratesMap;

        // Sending stays disabled until onAnswerSelected reports an answer.
        sendButton.disableMode();

        SparseArray<String> colors = new SparseArray<>();
        // Every rate from 0 to 10 must have an entry, or get returns null and getFirst throws.
        // Each rate's colour comes from its question.
        for (int i = 0; i <= 10; i++)
            colors.put(i, ratesMap.get(i).getFirst().getColor());


        showRate(rate, colors);
        adapter.updateAdapter(ratesMap.get(rate), rate);
    }

    public void showRate(int rate, SparseArray<String> colors) {
        rateView.showRate(rate, colors);
    }

    public interface AnswerListener {
        void sendAnswer(Triple<Integer, Reason, String> rateTripResult);
    }
}
