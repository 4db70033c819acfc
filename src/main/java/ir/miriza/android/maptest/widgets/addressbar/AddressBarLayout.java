/*
 * Shows a trip's origin and destinations as a stack of cards and switches it between a collapsed,
 * overlapping stack and an expanded vertical list that can be edited. The cards list holds the
 * DestOriginCard holders from bottom to top, with the last entry as the top card, and each
 * holder's view lives in mCoordinatorLayout; addCard, removeCards and the expand and collapse
 * methods keep the list and the child views in step. Taps on cards, close buttons and toolbar
 * buttons go through onCardClicked, which handles delete and edit itself during an edit session
 * and otherwise forwards to the AddressBarParent, so setAddressBarLayoutParent must be called
 * before user input. An edit session starts with expand(true), which snapshots the cards, and
 * onEditResult applies results from the edit screen. collapse restores the snapshot unless
 * cancelEdit cleared it, and finalizing hands the parent every card after the first.
 */
package ir.miriza.android.maptest.widgets.addressbar;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.logging.Logger;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.model.LatLng;

import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.models.http.DestinationInfoResult;
import ir.miriza.android.maptest.models.http.OriginInfoResult;
import ir.miriza.android.maptest.ui.activities.EditDestActivity;
import ir.miriza.android.maptest.ui.behaviors.AddressBarBehavior;
import ir.miriza.android.maptest.util.ErrorHandler;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.NumberFormatUtils;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.util.ValidationUtils;
import ir.miriza.android.maptest.util.anim.ViewFadeInListener;
import ir.miriza.android.maptest.util.anim.ViewFadeOutListener;
import ir.miriza.android.maptest.util.anim.ViewSlideOutListener;
import ir.miriza.android.maptest.widgets.LockableScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import taxi.tap30.common.animation.listeners.SimpleAnimatorListener;
import taxi.tap30.passenger.R;

public class AddressBarLayout extends FrameLayout {

    @Bind(R.id.view_addressbar_layout__rootLayout)
    RuthlessCoordinatorLayout mCoordinatorLayout;
    @Bind(R.id.view_addressbar_layout__fab)
    AddDestinationButton mAddDestinationBtn;
    @Bind(R.id.view_addressbar_layout_edit_fab)
    EditDestinationButton mEditDestinationBtn;
    @Bind(R.id.view_addressbar_layout__scroll_lock)
    LockableScrollView mLockableScroll;
    @Bind(R.id.view_addressbar_layout__monkeyFix)
    View mTouchMonkeyFix;
    @Bind(R.id.view_addressbar_layout__finalize)
    View mFinalizeBtn;
    @Bind(R.id.view_addressbar_layout__toolbar)
    ViewGroup mToolbar;
    @Bind(R.id.view_addressbar_layout__fh)
    ViewGroup mFragmentHolder;
    @Bind(R.id.view_addressbar_layout__title)
    View mTitleView;
    @Bind(R.id.view_addressbar_layout__loading)
    View mLoadingView;
    @Bind(R.id.view_addressbar_layout__adddest)
    View mToolbarAddBtn;
    @Bind(R.id.view_addressbar_layout__coor) android.support.design.widget.CoordinatorLayout mOuterCoordinatorLayout;
    /**
     * Receives forwarded clicks and supplies the destination limit; the click and message paths
     * dereference it without a null check.
     */
    private AddressBarParent parent;
    /**
     * Posts the delayed slide-in of a card added while expanded, on the thread that created this
     * layout.
     */
    private Handler handler = new Handler();
    /**
     * Ordered from bottom of the stack to top; getTopCard returns the last entry, and each card's
     * position in this list also sets its collapsed scale, offset and elevation.
     */
    private List<DestOriginCard> cards = new ArrayList<>();
    /**
     * True between expand and collapse; decides whether cards are stacked or listed.
     */
    private boolean expanded = false;
    /**
     * True only while expanded through expand(true); lets this layout handle delete and edit
     * itself.
     */
    private boolean expandedForEdit = false;
    /**
     * App step from onStepChanged; a value of 2 or less lets the top card show its close button
     * and lets lower destination cards open their actions while expanded.
     */
    private int currentStep;
    /**
     * Shallow copy of cards taken by snapshotCards. DestOriginCard does not override equals, so
     * comparing this copy with cards detects any added, removed or reordered card. null means
     * there is no edit to undo.
     */
    private List<DestOriginCard> cardsBeforeEdit = null;
    /**
     * Set by showLoading and cleared by hideLoading or onError; while it is true, back and
     * finalize only show a submitting message.
     */
    private boolean loading = false;

    public AddressBarLayout(Context context) {
        super(context);
        initViews(context);
    }

    public AddressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setAddressBarLayoutParent(AddressBarParent parent) {
        this.parent = parent;
    }

    /**
     * Inflates the layout into this view and binds the annotated fields; every constructor calls
     * this, so the fields are ready as soon as the view exists.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_addressbar_layout, this, true);
        ButterKnife.bind(this);
    }

    // Cards further below the top card shrink exponentially.
    private static float decayScale(final int i, int n) {
        // Distance from the top card, which sits at the last index. With n = 3, i = 2 gives exp(0)
        // = 1, i = 1 about 0.905, and i = 0 about 0.819.
        final float distToWallHit = n - i - 1;
        return (float) Math.exp(-(distToWallHit * 0.1d));
    }

    /**
     * Returns the same value as decayScale; rearrangeCards uses it as the target alpha, so lower
     * cards also fade.
     */
    private static float cardScale(final int i, int n) {
        return decayScale(i, n);
    }

    /**
     * Vertical offset of the card at position i in the collapsed stack. It grows with the square
     * root, so gaps narrow as cards pile up: i = 0 gives 0, i = 1 about 0.414 of the height_scale
     * dimension, and i = 3 exactly one of it.
     */
    private float stackOffset(int i) {
        return i == 0 ? 0 : (float) ((Math.sqrt(i + 1) - 1) * getResources().getDimensionPixelOffset(R.dimen.view_addressbar__height_scale));
    }

    /**
     * Higher positions get higher elevation, so the top card casts its shadow over the cards
     * below; position 0 gets 5.
     */
    private float cardElevation(int i) {
        return 5 + i;
    }

    /**
     * Puts the card on top of the stack.
     */
    public DestOriginCard addCard(CardType cardType, String text, boolean congestionControl) {
        return addCard(cardType, text, congestionControl, false, -1);
    }

    public DestOriginCard addCard(CardType cardType, String text, boolean congestionControl, int index) {
        return addCard(cardType, text, congestionControl, false, index);
    }

    /**
     * Creates a card holder, inflates and binds its view, places it, then adds it to cards and
     * mCoordinatorLayout. An index of -1 appends the card on top; any other value inserts it at
     * that list position.
     */
    public DestOriginCard addCard(CardType cardType, String text, boolean congestionControl, boolean skipAnimation, int index) {
        Log.d("ADDRESS_BAR_LAYOUT", "addCard() #FTR01 #FIX01 called with: cardType = [" + cardType + "], text = [" + text + "], currentStep = [" + currentStep + "], congestionControl=[" + congestionControl + "]");
        DestOriginCard newCard = new DestOriginCard(text, cardType, congestionControl);
        int previousCount = ValidationUtils.sizeOf(cards);
        // count includes the new card. With 2 cards present, previousCount is 2 and count is 3, so
        // the new card gets scale exp(0) = 1 and an offset of (sqrt(3) - 1) times the dimension.
        int count = ValidationUtils.sizeOf(cards) + 1;
        View cardView = LayoutInflater.from(getContext()).inflate(R.layout.view_addressbar__card, this, false);
        newCard.bindView(cardView);
        newCard.trafficIcon.setVisibility(congestionControl ? VISIBLE : GONE);
        cardView.setY(stackOffset(previousCount));
        cardView.setScaleX(decayScale(previousCount, count));
        cardView.setScaleY(decayScale(previousCount, count));
        newCard.card.setCardElevation(cardElevation(previousCount));
        newCard.card.setTag(newCard);

        // Runs before the new card joins cards, so only the existing cards get onCardViewTapped
        // here. The new card keeps the listener bindView gave it, and both listeners report action
        // 0.
        forEachCard(null, this::attachCardClick);

        Logger.debug("addCard: scaling item by %f", decayScale(previousCount, count));

        if(newCard.type == CardType.ORIGIN) {
            newCard.textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_action_toggle_radio_button_on), null);
        } else if(newCard.type == CardType.DESTINATION) {
            newCard.textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_action_flag), null);
        }

        Logger.debug("addCard: #FTR01 updating card #%d/%d text to %s", indexOfCard(newCard), ValidationUtils.sizeOf(cards), newCard.text);
        newCard.textView.setText(newCard.text);

        // Collapsed: the old cards are resized as if the new one already sat at position
        // previousCount, then the new card slides in from the right edge over 500 ms.
        if(!isExpanded()) {
            Logger.debug("addCard: #FTR14 WTF -> 1");
            rearrangeCards(cards, count, 500);
            newCard.view.setTranslationX(getWidth());
            newCard.view.animate().translationX(0).setDuration(500).start();
        } else {
            Logger.debug("addCard: #FTR14 WTF -> 2");
            // Expanded: this.cards is only updated further down, so a preview list with the new
            // card at its target index is laid out instead; the new card's slide-in starts 300 ms
            // later.
            List<DestOriginCard> cards = new ArrayList<>(this.cards);
            if(index != -1)
                cards.add(index, newCard);
            else
                cards.add(newCard);

            placeCardsInExpandPosition(cards, expandedForEdit);
            newCard.view.setTranslationX(getWidth());
            handler.postDelayed(() -> slideCardIn(newCard), 300);
        }

        // Attaches a fresh AddressBarBehavior to the new card's coordinator layout params.
        setCardBehavior(newCard, true);

        // Link actions.
        newCard.close.setOnClickListener(this::onCardCloseClicked);
        newCard.close.setTag(newCard);

        // The coordinator child position is one past the list position, so an insert at list index
        // 1 becomes child 2.
        if(index == -1) {
            mCoordinatorLayout.addView(cardView);
            this.cards.add(newCard);
        } else {
            mCoordinatorLayout.addView(cardView, index + 1);
            this.cards.add(index, newCard);
        }

        // The options button shows only on destination cards added while expanded and not loading;
        // rearrangeCards hides it on every card when collapsed.
        newCard.optionsBtn.setVisibility(
                isExpanded() && !loading && cardType == CardType.DESTINATION ? VISIBLE : GONE
        );
        // Reapplies close-button visibility now that the new card is in the list.
        updateCardControls();

        return newCard;
    }

    /**
     * A tap on a card body reports action 0.
     */
    private void onCardViewTapped(View view) {
        onCardClicked(view, 0);
    }

    final void attachCardClick(DestOriginCard card) {
        card.card.setOnClickListener(this::onCardViewTapped);
    }

    /**
     * Moves a card back to its resting x after it was placed off to the right.
     */
    static void slideCardIn(DestOriginCard cardHolder) {
        cardHolder.view.animate().translationX(0).setDuration(500).start();
    }

    /**
     * The view was inflated with this FrameLayout as its parent, so its params are converted to
     * CoordinatorLayout params before a behavior can be set or cleared.
     */
    private void setCardBehavior(DestOriginCard cardHolder, boolean enable) {
        ViewGroup.LayoutParams oldParams = cardHolder.view.getLayoutParams();
        android.support.design.widget.CoordinatorLayout.LayoutParams params = (android.support.design.widget.CoordinatorLayout.LayoutParams) mCoordinatorLayout.generateLayoutParams(oldParams);
        if(enable)
            params.setBehavior(new AddressBarBehavior());
        else
            params.setBehavior(null);
        cardHolder.view.setLayoutParams(params);
    }

    /**
     * Animates each card in the given list to its collapsed place: offset, scale and elevation
     * come from its position, and n is the stack size. n can exceed the list size, which leaves
     * room for a card not yet in the list.
     */
    private void rearrangeCards(final List<DestOriginCard> cards, final int n, int duration) {
        for (int i = 0; i < ValidationUtils.sizeOf(cards); i++) {
            final DestOriginCard card = cards.get(i);
            float scaleX = decayScale(i, n);
            float scaleY = decayScale(i, n);
            float scale = cardScale(i, n);

            card.view.animate().y(stackOffset(i)).scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
            card.card.setCardElevation(cardElevation(i));

            // setFillAfter keeps the end alpha, so the card stays faded until resetCardVisuals
            // clears the animation. The fade starts from the view's alpha property.
            AlphaAnimation w00tw00t = new AlphaAnimation(card.view.getAlpha(), scale);
            w00tw00t.setDuration(duration);
            w00tw00t.setFillAfter(true);
            card.view.startAnimation(w00tw00t);

            // Points close buttons back at onCardCloseClicked, replacing the delete handler that
            // placeCardsInExpandPosition gives destination cards.
            card.close.setOnClickListener(this::onCardCloseClicked);
        }
        // Covers every card in this.cards, not only the list passed in.
        forEachCard(null, AddressBarLayout::hideOptions);
    }

    static void hideOptions(DestOriginCard card) {
        card.optionsBtn.setVisibility(GONE);
    }

    /**
     * Removes every destination card, sliding them left when expanded and right when collapsed. It
     * also forgets any edit snapshot, so collapse will not bring them back.
     */
    public void clearDestinations() {
        List<DestOriginCard> cards = new ArrayList<>();
        forEachCard(CardType.DESTINATION, cards::add);
        removeCards(isExpanded(), cards.toArray(new DestOriginCard[ValidationUtils.sizeOf(cards)]));
        cardsBeforeEdit = null;
    }

    public void removeCards(boolean fromDeleteBtn, List<DestOriginCard> cards) {
        removeCards(fromDeleteBtn, cards.toArray(new DestOriginCard[ValidationUtils.sizeOf(cards)]));
    }

    public void removeCards(boolean fromDeleteBtn, DestOriginCard... cards) {
        removeCards(fromDeleteBtn, true, cards);
    }

    /**
     * fromDeleteBtn picks the exit direction (left when true) and how the remaining cards are
     * re-placed: listed when true, stacked when false. Each card must be in cards. An unknown card
     * throws IllegalArgumentException, but any earlier cards in the array have already been
     * removed from the list by then.
     */
    private void removeCards(final boolean fromDeleteBtn, boolean rearrange, final DestOriginCard... cardsToRemove) {
        Log.d("ADDRESS_BAR_LAYOUT", "removeCards() called with: fromDeleteBtn = [" + fromDeleteBtn + "], rearrange = [" + rearrange + "], cards = [" + cardsToRemove + "]");
        for(int i  = 0; i < cardsToRemove.length; i++) {
            Logger.debug("removeCard: called for card at %d", cards.indexOf(cardsToRemove[i]));
        }
        for (DestOriginCard card : cardsToRemove) {
            if (!cards.remove(card)) throw new IllegalArgumentException();
        }

        // The remaining cards move while the removed ones are still sliding out. onEditResult
        // passes false because addCard lays the list out again right after.
        if(rearrange) {
            if(!fromDeleteBtn)
                rearrangeCards(cards, ValidationUtils.sizeOf(cards), 350);
            else
                placeCardsInExpandPosition(cards, expandedForEdit);
        }

        for (final DestOriginCard card : cardsToRemove) {
            // Closes an open action row so the card slides out flat.
            card.setActionsVisible(false);
            card.view.animate()
                    .translationX(fromDeleteBtn ? -getWidth() : getWidth())
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view leaves mCoordinatorLayout only after its exit animation,
                            // although it already left cards before the animation started.
                            mCoordinatorLayout.removeView(card.view);
                            DestOriginCard topCard = getTopCard();

                            // Re-sets the behavior on whichever card is on top once this view is
                            // gone.
                            setCardBehavior(topCard, true);

                            // Requests layout on whichever floating button is showing.
                            if(mAddDestinationBtn.getVisibility() == View.VISIBLE)
                                mAddDestinationBtn.requestLayout();
                            else
                                mEditDestinationBtn.requestLayout();
                        }
                    }).setDuration(350).start();
        }
        // In expanded mode the coordinator height follows the card heights.
        if (isExpanded()) {
            updateCoordinatorHeight();
        }
        updateCardControls();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Expects at least one card, since getTopCard returns null on an empty list.
     */
    public void updateTopCardText(String text) {
        final DestOriginCard topCard = getTopCard();
        topCard.text = text;
        Logger.debug("updateTopCardText: #FTR01 updating card #%d/%d text to %s", indexOfCard(topCard), ValidationUtils.sizeOf(cards), text);
        topCard.textView.setText(text);
    }

    public void onTripChanged(Trip trip) {

    }

    public void updateOriginText(final String text, String approximateAddress, final int congestionControl) {
        forEachCard(CardType.ORIGIN, card -> updateOriginAddressText(text, congestionControl, card));
    }

    /**
     * Any congestion value above 0 counts as congested and shows the traffic icon. Only the view
     * text changes; the card's text field keeps its earlier value.
     */
    private void updateOriginAddressText(final String text, final int congestionControl,final DestOriginCard cardHolder) {
        Logger.debug("updateOriginAddressText: #FTR01 updating card #%d/%d text to %s", indexOfCard(cardHolder), ValidationUtils.sizeOf(cards), text);
        cardHolder.textView.setText(text);
        cardHolder.congested = congestionControl > 0;
        cardHolder.trafficIcon.setVisibility(cardHolder.congested ? VISIBLE : GONE);
    }

    /**
     * Fills the top card, which must be a destination, with the server address and congestion
     * flag. Any other type throws IllegalStateException, but only after tapLatLng was already set.
     */
    public void updateDestinationInfo(final DestinationInfoResult destinationInfoResult, TapLatLng tapLatLng) {
        String address = destinationInfoResult.data.text;

        final DestOriginCard topCard = getTopCard();
        topCard.tapLatLng = tapLatLng;

        if(!(topCard.type == CardType.DESTINATION))
            throw new IllegalStateException();

        Logger.debug("updateDestinationInfo: #FIX01 called with congestion:%d", destinationInfoResult.data.congestionControl);
        Logger.debug("updateDestinationInfo: #FTR01 updating card #%d/%d text to %s", indexOfCard(topCard), ValidationUtils.sizeOf(cards), address);
        topCard.textView.setText(address);
        topCard.text = address;
        topCard.infoResult = destinationInfoResult;
        topCard.congested = destinationInfoResult.data.congestionControl > 0;
        topCard.trafficIcon.setVisibility(topCard.congested ? VISIBLE : GONE);
    }

    /**
     * A null type matches every card; the three helpers differ only in what they pass to the
     * action.
     */
    private void forEachCardView(CardType type, Action1<View> action) {
        for (DestOriginCard card : cards) {
            if (card.type == type || type == null)
                action.call(card.view);
        }
    }

    private void forEachCard(CardType type, Action1<DestOriginCard> action) {
        for (DestOriginCard card : cards) {
            if (card.type == type || type == null)
                action.call(card);
        }
    }

    private void forEachText(CardType type, Action1<TextView> action) {
        for (DestOriginCard card : cards) {
            if (card.type == type || type == null)
                action.call(card.textView);
        }
    }

    /**
     * Records the step, makes sure an origin card exists, and at step 1 clears all destinations.
     */
    public void onStepChanged(int currentAppStep) {
        Log.d("ADDRESS_BAR_LAYOUT", "notifyStepChange() #FTR01 called with: currentAppStep = [" + currentAppStep + "]");
        currentStep = currentAppStep;

        // The placeholder origin card gets the getting-origin text and no traffic icon.
        if(!hasOriginCard())
            addCard(CardType.ORIGIN, getResources().getString(R.string.getting_origin), false);

        if(currentAppStep == 1) {
            Logger.debug("notifyStepChange: I even got this far");
            forEachCardView(CardType.ORIGIN, AddressBarLayout::restoreAlpha);
            // Destination texts switch to the set-destination hint just before clearDestinations
            // slides them out, so they leave showing the hint.
            forEachText(CardType.DESTINATION, AddressBarLayout::setDestinationHint);
            clearDestinations();
        }
    }

    private static void restoreAlpha(View view) {
        view.setAlpha(1.0f);
    }

    private static void setDestinationHint(TextView textView) {
        textView.setText(R.string.set_destination);
    }

    /**
     * Linear scan; true when any card has type ORIGIN.
     */
    private boolean hasOriginCard() {
        for(DestOriginCard card : cards) {
            if(card.type == CardType.ORIGIN) return true;
        }
        return false;
    }

    /**
     * Returns the top card's CardView; with no cards, getTopCard returns null and this throws a
     * NullPointerException.
     */
    public View getSearchBarView() {
        return getTopCard().card;
    }

    /**
     * Largest bottom edge (y plus height) among all card views, or 0 with no cards; a card at y 40
     * with height 100 makes the result at least 140.
     */
    public int getEffectiveHeight() {
        int maxHeight = 0;
        for (DestOriginCard card : cards) {
            int min = card.view.getHeight();
            int max = (int) (card.view.getY() + min);
            maxHeight = Math.max(max, maxHeight);
        }
        return maxHeight;
    }

    /**
     * The close view's tag holds its card, set in addCard.
     */
    final void onCardCloseClicked(View closeButton) {
        Logger.debug("onCardCloseClicked: called");
        DestOriginCard card = (DestOriginCard) closeButton.getTag();
        parent.onCardClosed(card);
    }

    /**
     * Reads the card from the CardView's tag, set in addCard, and finds its position. action is 0
     * for a tap, 1 for delete and 2 for edit.
     */
    private void onCardClicked(View cardView, int action) {
        Logger.debug("onCardClicked: called.");
        DestOriginCard card = (DestOriginCard) cardView.getTag();
        int order = indexOfCard(card);
        // During an edit session, onCardAction in this class handles delete and edit; otherwise
        // the parent decides. The fourth argument is whether the card is the top card.
        if(expandedForEdit && isExpanded()) {
            onCardAction(card, order, expanded, card == getTopCard(), action);
        } else {
            parent.onCardAction(card, order, expanded, card == getTopCard(), action);
        }
    }

    /**
     * Repeated calls while expanded only log a warning. The snapshot is taken before any card
     * moves.
     */
    public void expand(boolean forEdit) {
        Log.d("ADDRESS_BAR_LAYOUT", "expand() called with: forEdit = [" + forEdit + "]");
        if (expanded) {
            Logger.warn("expand: ALREADY EXPANDED.");
            return;
        }

        if(forEdit) {
            snapshotCards();
        }

        expanded = true;
        expandedForEdit = forEdit;

        // Passes true, which turns scrolling on and puts mTouchMonkeyFix in front to catch taps.
        setScrollLocked(true);

        // Clears leftover fade animations from the stacked state so every card is fully opaque in
        // the list.
        forEachCard(null, AddressBarLayout::resetCardVisuals);
        placeCardsInExpandPosition(cards, forEdit);
        updateCardControls();
    }

    static void resetCardVisuals(DestOriginCard card) {
        card.view.clearAnimation();
        card.view.setAlpha(1.0f);
        card.card.setAlpha(1.0f);
    }

    /**
     * Slides the finalize and toolbar add buttons down and out, or up and in. Hiding runs only
     * when the finalize button is visible and showing only when it is not, so repeated calls do
     * not restart the animations.
     */
    public void setEditButtonsVisible(boolean visible) {
        if(!visible) {
            if(mFinalizeBtn.getVisibility() == VISIBLE) {
                mFinalizeBtn.animate()
                        .setDuration(350)
                        .setListener(new ViewFadeOutListener(mFinalizeBtn))
                        .translationY(mFinalizeBtn.getHeight())
                        .start();
                mToolbarAddBtn.animate()
                        .setDuration(350)
                        .setListener(new ViewFadeOutListener(mToolbarAddBtn))
                        .translationY(mToolbarAddBtn.getHeight())
                        .start();
            }
        } else if(mFinalizeBtn.getVisibility() != VISIBLE){
            // A view that has not been laid out reports height 0, so the button height dimension
            // sets the floor for the starting offset.
            mFinalizeBtn.setTranslationY(
                    Math.max(
                            mFinalizeBtn.getHeight(),
                            getResources().getDimensionPixelSize(R.dimen.new_blue_btn_height)
                    )
            );
            mFinalizeBtn.animate()
                    .setDuration(350)
                    .setListener(new ViewFadeInListener(mFinalizeBtn))
                    .translationY(0)
                    .start();
            mToolbarAddBtn.animate()
                    .setDuration(350)
                    .setListener(new ViewFadeInListener(mToolbarAddBtn))
                    .translationY(0)
                    .start();
        }
    }

    /**
     * Lays the given cards out top to bottom at full scale with the expand margin between them,
     * and sets each card's click handlers for the current mode.
     */
    private void placeCardsInExpandPosition(List<DestOriginCard> cards, boolean forEdit) {
        Logger.debug("placeCardsInExpandPosition: called for %d cards", ValidationUtils.sizeOf(cards));
        int margin = getResources().getDimensionPixelSize(R.dimen.view_addressbar__expand_margin);

        float y = 0;
        // Taken from this.cards, not from the argument, so for addCard's preview list the card
        // being added is not treated as top.
        DestOriginCard topCard = getTopCard();
        for (DestOriginCard cardHolder : cards) {
            cardHolder.editBtn.setVisibility(forEdit ? VISIBLE : GONE);
            cardHolder.view.animate().y(y).scaleX(1).scaleY(1).setDuration(450).start();
            cardHolder.view.setAlpha(1.0f);
            // Uses the measured height: with cards 100 px tall and a 16 px margin, they land at y
            // 0, 116 and 232. A card that has not been measured yet adds only the margin.
            y += cardHolder.card.getHeight() + margin;
            if (cardHolder.type == CardType.DESTINATION) {
                if (!forEdit) {
                    // Outside edit mode, a tap on a lower destination card toggles its action row
                    // while the step is 2 or less; the top destination card, and every destination
                    // card at later steps, only plays a rubber-band animation.
                    boolean openOnTap = cardHolder != topCard && currentStep <= 2;
                    cardHolder.card.setOnClickListener(openOnTap
                            ? view -> onCardOptionsClicked(cardHolder, view)
                            : AddressBarLayout::animateRubberBand);
                    cardHolder.optionsBtn.setVisibility(openOnTap ? VISIBLE : GONE);
                } else {
                    cardHolder.optionsBtn.setVisibility(GONE);
                    // In edit mode a tap reports action 2, which opens the edit screen through
                    // onCardAction.
                    cardHolder.card.setOnClickListener(view -> onCardEditClicked(cardHolder, view));
                }
                // On destination cards the close button reports delete (action 1) in both modes.
                cardHolder.close.setOnClickListener(view -> onCardDeleteClicked(cardHolder, view));
            } else if(cardHolder.type == CardType.ORIGIN) {
                // The origin card cannot be edited here: in edit mode a tap only shakes it.
                if(forEdit)
                    cardHolder.card.setOnClickListener(AddressBarLayout::animateShake);
                else
                    cardHolder.card.setOnClickListener(AddressBarLayout::dismissKeyboard);
            }
        }
    }

    static void onCardOptionsClicked(DestOriginCard card, View view) {
        card.toggleActions();
    }

    private static void animateRubberBand(final View view) {
        YoYo.with(Techniques.RubberBand).playOn(view);
    }

    final void onCardEditClicked(DestOriginCard ref, View view) {
        onCardClicked(ref.card, 2);
    }

    private void onCardDeleteClicked(DestOriginCard ref, View view) {
        onCardClicked(ref.card, 1);
    }

    private static void animateShake(View view) {
        YoYo.with(Techniques.Shake).playOn(view);
    }

    private static void dismissKeyboard(View view) {
        ValidationUtils.validate();
    }

    /**
     * Last card in the list, or null when there are none.
     */
    public DestOriginCard getTopCard() {
        return ValidationUtils.sizeOf(cards) != 0 ? cards.get(ValidationUtils.sizeOf(cards) - 1) : null;
    }

    /**
     * Forwarded only while expanded.
     */
    void onScrollClicked() {
        Logger.debug("onScrollClicked: called");
        if(isExpanded())
            parent.onScrollClicked();
    }

    /**
     * True only during an edit session whose card list differs from the snapshot in its members or
     * their order.
     */
    public boolean hasPendingChanges() {
        return expandedForEdit && !cards.equals(cardsBeforeEdit);
    }

    /**
     * Does nothing when not expanded.
     */
    public void collapse() {
        Logger.debug("unExpand: #FTR14 #FTR01 called");
        if (!expanded) {
            Logger.warn("unExpand: NO EXPANDED YET.");
            return;
        }

        // Cleared before restoreSnapshot so the cards it re-adds take addCard's stacked path.
        expanded = false;
        if(expandedForEdit)
            restoreSnapshot();
        setScrollLocked(false);
        // Re-stacks all cards, then replaces their click handlers with plain taps and closes open
        // action rows.
        rearrangeCards(cards, ValidationUtils.sizeOf(cards), 450);
        forEachCard(null, this::resetCard);

        updateCardControls();
        setEditButtonsVisible(false);
        if(mToolbar.getVisibility() == VISIBLE) {
            mToolbar.animate()
                    .translationY(-mToolbar.getHeight())
                    .setListener(new ViewSlideOutListener(mToolbar))
                    .start();
        }
        setScrollShifted(false);
        // Cleared last, so the removeCards call inside restoreSnapshot still sees the edit mode.
        expandedForEdit = false;
    }

    private void onCardTapped(DestOriginCard cardHolder, View cardView) {
        onCardClicked(cardHolder.card, 0);
    }

    private void resetCard(DestOriginCard cardHolder) {
        cardHolder.card.setOnClickListener(view -> onCardTapped(cardHolder, view));
        cardHolder.setActionsVisible(false);
    }

    /**
     * The flag goes straight to setScrollingEnabled, so true enables scrolling. It also shows
     * mTouchMonkeyFix, whose click is forwarded to onScrollClicked, and resizes the coordinator.
     * When false, the scroll returns to the top.
     */
    private void setScrollLocked(boolean scrollLocked) {
        mLockableScroll.setScrollingEnabled(scrollLocked);
        mTouchMonkeyFix.setOnClickListener(
                scrollLocked ? this::onScrollTouched : null);
        mTouchMonkeyFix.setVisibility(scrollLocked ? VISIBLE : GONE);
        updateCoordinatorHeight();

        if (!scrollLocked) {
            mLockableScroll.smoothScrollTo(0, 0);
        }
    }

    final void onScrollTouched(View view) {
        onScrollClicked();
    }

    /**
     * Sums each CardView's height plus the margin, adds 20 percent, and never goes below the
     * scroll view's height: 3 cards of 100 px with a 10 px margin give 330 * 1.2 = 396.
     */
    private void updateCoordinatorHeight() {
        float height = 0;
        int margin = getResources().getDimensionPixelSize(R.dimen.view_addressbar__expand_margin);

        for (DestOriginCard cardHolder : cards) {
            height += cardHolder.card.getHeight() + margin;
        }

        ViewGroup.LayoutParams params = mCoordinatorLayout.getLayoutParams();
        params.height = Math.max((int) (height * 1.2), mLockableScroll.getHeight());
        mCoordinatorLayout.setLayoutParams(params);
    }

    /**
     * Rebuilds all cards from a route when destinations is non-null; null leaves the cards
     * untouched. Cards are added in order (origin, each middle destination, then the final
     * destination), each on top of the last, and a null origin or destination gives a card with
     * empty text.
     */
    public void setRoute(TapLatLng origin, TapLatLng destination, List<TapLatLng> destinations) {
        if(destinations != null) {
            // Existing cards slide out to the right, and the new ones are stacked or listed
            // depending on isExpanded.
            removeCards(false, cards.toArray(new DestOriginCard[ValidationUtils.sizeOf(cards)]));
            DestOriginCard originCard = addCard(CardType.ORIGIN, ValidationUtils.isNotNull(origin) ? origin.address : "", ValidationUtils.isNotNull(origin) && origin.congestionControl > 0, true, -1);
            originCard.tapLatLng = origin;

            for (TapLatLng lng : destinations) {
                DestOriginCard destCard = addCard(CardType.DESTINATION, lng.address, lng.congestionControl > 0, true, -1);
                destCard.tapLatLng = lng;
            }

            DestOriginCard destCard = addCard(CardType.DESTINATION, ValidationUtils.isNotNull(destination) ? destination.address : "", ValidationUtils.isNotNull(destination) && destination.congestionControl > 0, true, -1);
            destCard.tapLatLng = destination;
        }
    }

    /**
     * Returns -1 when the card is not in the list.
     */
    public int indexOfCard(DestOriginCard topCard) {
        return cards.indexOf(topCard);
    }

    /**
     * Adds to the scroll view's current top margin, so repeated calls accumulate.
     */
    public void setPaddingTop(int dpToPx) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLockableScroll.getLayoutParams();
        params.topMargin += dpToPx;
        mLockableScroll.setLayoutParams(params);
    }

    /**
     * Shifts the scroll view so its top sits ImageLoader.dpToPx(24) below this layout's top: with
     * getTop 200 and 72 returned, translationY becomes -128.
     */
    public void moveScrollUp() {
        mLockableScroll.animate()
                .translationY(
                        -mLockableScroll.getTop() + ImageLoader.dpToPx(getContext(), 24.0f)
                )
                .setDuration(350)
                .start();
    }

    /**
     * Both branches end at translation 0; false animates there over 350 ms, true jumps there at
     * once.
     */
    public void setScrollShifted(boolean shifted) {
        if(!shifted) {
            mLockableScroll.animate()
                    .translationY(0)
                    .setDuration(350)
                    .start();
        } else {
            mLockableScroll.setTranslationY(0);
        }
    }

    /**
     * Starts the toolbar one height above its place and slides it down while fading it in.
     */
    public void activateExpandedPosture() {
        Log.d("ADDRESS_BAR_LAYOUT", "activateExpandedPosture() called");
        mToolbar.setTranslationY(-mToolbar.getHeight());
        mToolbar.animate()
                .setDuration(350)
                .setListener(new ViewFadeInListener(mToolbar))
                .translationY(0)
                .start();
    }

    /**
     * The empty handler makes the toolbar clickable, so its taps stop there.
     */
    @OnClick(R.id.view_addressbar_layout__toolbar)
    void consumeToolbarClick() {}

    /**
     * While loading, back only shows a submitting message.
     */
    @OnClick(R.id.view_addressbar_layout__backbtn)
    void onBackBtnClicked() {
        if(loading)
            showSubmittingMessage();

        else
            parent.onBackClicked();
    }

    @OnClick(R.id.view_addressbar_layout__adddest)
    void onAddDestClicked() {
        Logger.debug("onAddDestClicked: #FTR14 XXXXXXXXXXXXX called.");
        Logger.debug("onAddDestClicked: max %d current-cards %d", parent.getMaxDestinations(), ValidationUtils.sizeOf(cards));
        // The count includes the origin card; with getMaxDestinations() of 3, the limit message
        // appears once 5 cards exist.
        if(ValidationUtils.sizeOf(cards) >= parent.getMaxDestinations() + 2)
            showMultiDestAddMessage();
        else
            parent.onAddDestinationClicked();
    }

    /**
     * Handles delete (action 1) and edit (action 2) during an edit session; any other action value
     * does nothing.
     */
    public void onCardAction(DestOriginCard card, int order, boolean isExpanded, boolean isOrigin, int action) {
        if(action == 1) {
            // With only two cards left, delete is refused with a message and the card stays.
            if(ValidationUtils.sizeOf(cards) == 2)
                showMultiDestDeleteMessage();
            else
                removeCards(true, card);
        } else if(action == 2) {
            final Intent intent = new Intent(getContext(), EditDestActivity.class);
            // Location for the edit screen, in order of preference: the card's edited location,
            // then its tapLatLng, then the current trip's destination for the top card, or
            // otherwise the trip's middle destination at the card's index minus one.
            intent.putExtra("EXTRA_LAT_LNG",
                    ValidationUtils.isNotNull(card.location) ? new TapLatLng(card.location)
                            : (ValidationUtils.isNotNull(card.tapLatLng) ? card.tapLatLng :
                            card == getTopCard() ? SessionManager.getInstance().getCurrentTrip().destination : (TapLatLng) SessionManager.getInstance().getCurrentTrip().middleDestinations.get(indexOfCard(card) - 1)
                    )
            );
            intent.putExtra("EXTRA_ACTION", "ACTION_EDIT");
            intent.putExtra("EXTRA_ORDER", order);
            parent.startActivityForResult(intent, 19);
        }
    }

    /**
     * Copies the list, not the cards, so the snapshot shares card objects with cards.
     */
    public void snapshotCards() {
        cardsBeforeEdit = new ArrayList<>(cards);
    }

    /**
     * When the snapshot differs from cards, the first card is kept and every later card slides out
     * left. New holders copying each snapshot card's type, text, congestion, tapLatLng, info
     * result and location are then added on top in order. The snapshot itself is not cleared.
     */
    public void restoreSnapshot() {
        if(ValidationUtils.isNotNull(cardsBeforeEdit)) {
            Log.d("ADDRESS_BAR_LAYOUT", "onExpandForEditEnd() #FTR14 called");
            if(!cards.equals(cardsBeforeEdit)) {
                removeCards(true, cards.subList(1, ValidationUtils.sizeOf(cards)));
                for (DestOriginCard card : cardsBeforeEdit.subList(1, ValidationUtils.sizeOf(cardsBeforeEdit))) {
                    final DestOriginCard cardView = addCard(
                            card.type, card.text, card.congested, true,
                            -1
                    );
                    cardView.tapLatLng = card.tapLatLng;
                    cardView.infoResult = card.infoResult;
                    cardView.location = card.location;
                }
            }
        }
    }

    /**
     * Applies a result from the edit screen and is ignored outside an edit session; resIndex is a
     * position in cards.
     */
    public void onEditResult(final OriginInfoResult result, LatLng location, String resAction, int resIndex) {
        Log.d("ADDRESS_BAR_LAYOUT", "onEditResult() called with: originInfoResult = [" + result + "], location = [" + location + "], resAction = [" + resAction + "], resIndex = [" + resIndex + "]");
        if(!expandedForEdit)
            return;

        if(resAction.equals("ACTION_EDIT")) {
            // Removes the card without re-placing the others, since addCard inserts the
            // replacement at the same index and lays the list out again.
            removeCards(true, false, cards.get(resIndex));
            final DestOriginCard editedCard = addCard(CardType.DESTINATION, result.data.address, result.data.congestionControl > 0, resIndex);
            editedCard.infoResult = DestinationInfoResult.fromOriginInfoResult(result);

            // Re-place the cards once the new card has been measured.
            editedCard.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // placeCardsInExpandPosition reads card heights, so this waits for the first
                    // layout that gives the new card a height, then unregisters so it runs once.
                    if(editedCard.view.getHeight() != 0) {
                        placeCardsInExpandPosition(cards, true);
                        editedCard.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            editedCard.location = location;
        } else if(resAction.equals("ACTION_ADD")) {
            // The new card goes on top, so updateDestinationInfo fills this card and clears its
            // tapLatLng.
            DestOriginCard card = addCard(CardType.DESTINATION, result.data.address, result.data.congestionControl > 0);
            updateDestinationInfo(DestinationInfoResult.fromOriginInfoResult(result), null);
            placeCardsInExpandPosition(cards, expandedForEdit);
            card.location = location;
        }
    }

    private void showMultiDestDeleteMessage() {
        Snackbar.make(mOuterCoordinatorLayout, R.string.edit_multidest_delete__message, Snackbar.LENGTH_SHORT)
            .show();
    }

    private void showMultiDestAddMessage() {
        Snackbar.make(mOuterCoordinatorLayout, getResources().getString(R.string.edit_multidest_add__message,
                NumberFormatUtils.format(parent.getMaxDestinations())), Snackbar.LENGTH_SHORT)
            .show();
    }

    /**
     * While loading, shows a submitting message; an unchanged list shows an unchanged message;
     * otherwise the parent gets every card after the first. With no snapshot, the list counts as
     * changed.
     */
    @OnClick(R.id.view_addressbar_layout__finalize)
    void onFinalizeClicked() {
        if(loading)
            showSubmittingMessage();
        else if(cards.equals(cardsBeforeEdit)) {
            Snackbar.make(mOuterCoordinatorLayout, R.string.edit_multidest_unchanged__message, Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            parent.onFinalizeRequested(cards.subList(1, ValidationUtils.sizeOf(cards)));
        }
    }

    private void showSubmittingMessage() {
        Snackbar.make(mOuterCoordinatorLayout, R.string.edit_multidest_submitting__message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Swaps the title for the loading view and disables the toolbar add button until hideLoading.
     */
    public void showLoading() {
        loading = true;
        scaleIn(mLoadingView);
        scaleOut(mTitleView);
        scaleOut(mToolbarAddBtn);
        mToolbarAddBtn.setEnabled(false);
    }

    public void hideLoading() {
        loading = false;
        scaleOut(mLoadingView);
        scaleIn(mTitleView);
        scaleIn(mToolbarAddBtn);
        mToolbarAddBtn.setEnabled(true);
    }

    /**
     * Grows a view from 1 percent to full size over 250 ms.
     */
    private void scaleIn(View view) {
        view.setScaleX(0.01f);
        view.setScaleY(0.01f);
        view.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(250)
                .setListener(new ViewFadeInListener(view))
                .start();
    }

    private void scaleOut(View view){
        view.animate()
                .scaleX(0.01f)
                .scaleY(0.01f)
                .setDuration(250)
                .setListener(new ViewFadeOutListener(view))
                .start();
    }

    /**
     * Prints the error, ends loading, then hands the error to ErrorHandler with -1 as its last
     * argument.
     */
    public void onError(Throwable e) {
        e.printStackTrace();
        hideLoading();
        ErrorHandler.handle(e, mOuterCoordinatorLayout, -1);
    }

    /**
     * Dropping the snapshot means a later collapse keeps the current cards.
     */
    public void cancelEdit() {
        hideLoading();
        cardsBeforeEdit = null;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Sets close-button visibility. In an edit session only destination cards show it, in a plain
     * expanded list none do, and when collapsed only the top card shows it, and only while the
     * step is 2 or less.
     */
    private void updateCardControls() {
        if(isExpanded()) {
            if(expandedForEdit)
                forEachCard(CardType.DESTINATION, AddressBarLayout::showCloseButton);
            else
                forEachCard(null, AddressBarLayout::hideCloseButton);
        } else {
            forEachCard(null, AddressBarLayout::resetCloseButton);
            if(currentStep <= 2 && ValidationUtils.isNotNull(getTopCard()))
                getTopCard().close.setVisibility(VISIBLE);
        }
        // Runs last, so an origin card never keeps a close button, even when it is the only card
        // and therefore the top one.
        forEachCard(CardType.ORIGIN, AddressBarLayout::collapseCloseButton);
    }

    private static void showCloseButton(DestOriginCard card) {
        card.close.setVisibility(VISIBLE);
    }

    private static void hideCloseButton(DestOriginCard card) {
        card.close.setVisibility(GONE);
    }

    private static void resetCloseButton(DestOriginCard card) {
        card.close.setVisibility(GONE);
    }

    private static void collapseCloseButton(DestOriginCard card) {
        card.close.setVisibility(GONE);
    }

    /**
     * Bottom edge of the top card, or 0 when there are no cards.
     */
    public int getFilledHeight() {
        DestOriginCard topCard = getTopCard();
        int max = 0;
        if(ValidationUtils.isNotNull(topCard)) {
            if(ValidationUtils.isNotNull(topCard.view)) {
                int min = topCard.view.getHeight();
                max = (int) (topCard.view.getY()+min);
            }
        }
        return max;
    }

    /**
     * Callbacks this layout uses to hand user actions to its host and to read the destination
     * limit.
     */
    public interface AddressBarParent {
        void onCardAction(DestOriginCard card, int order, boolean expanded, boolean origin, int action);
        void onScrollClicked();
        void onBackClicked();
        void onAddDestinationClicked();
        int getMaxDestinations();
        void onCardClosed(DestOriginCard card);
        void onFinalizeRequested(List<DestOriginCard> destinationCards);
        void startActivityForResult(Intent intent, int requestCode);
    }

    public enum CardType {
        ORIGIN,
        DESTINATION,
    }

    /**
     * Holds the bound views of one card plus its trip data; as an inner class, each card calls
     * back into its layout's onCardClicked and resources.
     */
    public class DestOriginCard {
        @Bind(R.id.view_addressbar__card__root)
        ViewGroup mRoot;
        @Bind(R.id.view_addressbar__card__text)
        TextView textView;
        @Bind(R.id.view_addressbar__card__card)
        CardView card;
        @Bind(R.id.view_addressbar__card__close)
        View close;
        @Bind(R.id.view_addressbar__card__delete)
        TextView deleteBtn;
        @Bind(R.id.view_addressbar__card__edit)
        TextView editBtn;
        @Bind(R.id.view_addressbar__card__actionContainer)
        View actionsContainer;
        @Bind(R.id.view_addressbar__card__traffic)
        View trafficIcon;
        @Bind(R.id.view_addressbar__card__options)
        View optionsBtn;
        /**
         * Address text copied when the stack is rebuilt from a snapshot.
         */
        String text;
        boolean congested;
        CardType type;
        /**
         * Point from the route or from updateDestinationInfo; toApiLatLng returns it when no
         * location is set.
         */
        TapLatLng tapLatLng;
        DestinationInfoResult infoResult;
        /**
         * Set by edit results; takes priority over tapLatLng.
         */
        LatLng location;
        View view;
        /**
         * Whether the card is slid aside to show its delete and edit buttons.
         */
        boolean actionsVisible = false;

        public CardType getType() {
            return type;
        }

        /**
         * The view is attached later through bindView.
         */
        DestOriginCard(String text, CardType type, boolean congested) {
            this.text = text;
            this.type = type;
            this.congested = congested;
        }

        /**
         * Must run once before the card is used: binds the views, starts with the action row
         * hidden, and wires the body, delete, edit and options clicks.
         */
        void bindView(View v) {
            view = v;
            ButterKnife.bind(this, v);

            card.setOnClickListener(this::onBodyClicked);

            Drawable[] drawables = deleteBtn.getCompoundDrawables();
            // getCompoundDrawables returns four slots (left, top, right, bottom), and empty slots
            // are null.
            for (int i = 0; i < 4; i++) {
                Drawable drawable = drawables[i];
                if (drawable != null) {
                    // Tints each delete icon with a fixed color parsed from a hex string and gives
                    // it equal width and height, both taken from the library call with 16f.
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#eb5834"), PorterDuff.Mode.SRC_ATOP));
                    drawable.setBounds(0, 0, (int) com.mikepenz.materialize.c.b.a(16f, getContext()),
                            (int) com.mikepenz.materialize.c.b.a(16f, getContext()));
                }
            }

            actionsContainer.setVisibility(INVISIBLE);
            deleteBtn.setOnClickListener(this::onDeleteClicked);
            editBtn.setOnClickListener(this::onEditClicked);
            optionsBtn.setOnClickListener(this::onOptionsClicked);
        }

        final void onBodyClicked(View view) {
            onCardClicked(view, 0);
        }

        /**
         * Reports delete (action 1) for this card, then slides the action row shut.
         */
        final void onDeleteClicked(View view) {
            onCardClicked(card, 1);
            setActionsVisible(false);
        }

        final void onEditClicked(View view) {
            onCardClicked(card, 2);
            setActionsVisible(false);
        }

        final void onOptionsClicked(View view) {
            toggleActions();
        }

        /**
         * Does nothing when already in the requested state. Opening makes the action row visible
         * first, then slides the card right by the width of the delete button's parent plus the
         * swipe margin. Closing slides it back and hides the row only after the slide ends. The
         * buttons are enabled only while the row is open.
         */
        void setActionsVisible(boolean cond) {
            if (actionsVisible != cond) {
                actionsVisible = cond;
                if (cond) {
                    actionsContainer.setVisibility(VISIBLE);
                }
                card.animate()
                        .translationX(cond ? ((View) deleteBtn.getParent()).getWidth() + getResources().getDimensionPixelSize(R.dimen.view_addressbar__swipe_margin) : 0)
                        .setDuration(250)
                        .setListener(new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (!cond) {
                                    actionsContainer.setVisibility(INVISIBLE);
                                }
                            }
                        })
                        .start();
                deleteBtn.setEnabled(cond);
                editBtn.setEnabled(cond);
            }
        }

        void toggleActions() {
            setActionsVisible(!actionsVisible);
        }

        /**
         * Returns tapLatLng unless an edited location is set. In that case it builds a new point
         * from location, taking the address, congestion and neighbourhood code from infoResult,
         * which must then be non-null; onEditResult sets both together.
         */
        public TapLatLng toApiLatLng() {
            Logger.debug("toApiTapLatLng: #FTR15 called for card [%s]", text);
            TapLatLng result = tapLatLng;
            if(ValidationUtils.isNotNull(location)) {
                result = new TapLatLng(location);
                result.address = infoResult.data.address;
                result.congestionControl = infoResult.data.congestionControl;
                result.neighbourhoodCode = infoResult.data.neighbourhoodCode;
            }
            return result;
        }
    }
}
