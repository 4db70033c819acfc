/*
 * Custom view for a location suggestion with three feedback buttons: accept, deny and remind. init
 * gives accept the primary style and the other two the secondary style. setOnFeedbackClickListener
 * sends each button's clicks to one shared callback as YES, NEVER or LATER. A lazily created
 * id-to-view map backs _$_findCachedViewById.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import customview.CustomView;
import customview.ViewLayout;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import kotlin.Unit;

import taxi.tap30.SmartLocationFeedbackType;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

@ViewLayout(layout = R.layout.view_favoritesuggest)
public final class FavoriteSuggestionView extends CustomView {
   /**
    * Created on the first cached lookup. A null lookup result is stored too, but because get then
    * returns null, that id is searched again next time.
    */
   public HashMap findViewCache;
   @BindView(R.id.favoritesuggest_acceptbutton)
   public SmartButton acceptButton;
   @BindView(R.id.favoritesuggest_denybutton)
   public SmartButton denyButton;
   @BindView(R.id.favoritesuggest_remindbutton)
   public SmartButton remindButton;

   public FavoriteSuggestionView(Context context) {
      super(context);
   }

   public FavoriteSuggestionView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   public FavoriteSuggestionView(Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
   }

   @Override
   public void applyAttributes(TypedArray attr) {
   }

   @Override
   public void init(Context context, AttributeSet attributeSet) {
      super.init(context, attributeSet);
      // Runs after super.init, which must already have filled the three button fields, because
      // they are used directly here.
      acceptButton.enableMode(SmartButton.BackgroundStyle.Primary);
      denyButton.enableMode(SmartButton.BackgroundStyle.Secondary);
      remindButton.enableMode(SmartButton.BackgroundStyle.Secondary);
   }

   public final void setAcceptButton(SmartButton acceptButton) {
      this.acceptButton = acceptButton;
   }

   public final void setDenyButton(SmartButton denyButton) {
      this.denyButton = denyButton;
   }

   /**
    * Replaces any earlier click listeners on the three buttons. All three wrappers hold the same
    * callback and differ only in the feedback type they pass.
    */
   public final void setOnFeedbackClickListener(Function1<? super SmartLocationFeedbackType, Unit> onClick) {
      acceptButton.setOnClickListener(new FavoriteSuggestionView$AcceptClickListener(onClick));
      denyButton.setOnClickListener(new FavoriteSuggestionView$DenyClickListener(onClick));
      remindButton.setOnClickListener(new FavoriteSuggestionView$RemindClickListener(onClick));
   }

   public final void setRemindButton(SmartButton remindButton) {
      this.remindButton = remindButton;
   }

   public void _$_clearFindViewByIdCache() {
      // Clearing makes later lookups go through findViewById again; if no cache exists yet, there
      // is nothing to clear.
      if (this.findViewCache != null) {
         this.findViewCache.clear();
      }

   }

   public View _$_findCachedViewById(int id) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      // The int id is boxed to an Integer key for both get and put.
      View view = (View) this.findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.findViewCache.put(id, view);
      }

      return view;
   }

   public final SmartButton getDenyButton() {
      return denyButton;
   }

   public final SmartButton getAcceptButton() {
      return acceptButton;
   }

   public final SmartButton getRemindButton() {
      return remindButton;
   }
}
