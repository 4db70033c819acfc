/*
 * Connects CreditFragment to its layout and user events. bind looks up each required view under
 * source by id, casts it into the fragment's fields, and attaches listeners. A text watcher
 * forwards only onTextChanged to onAmountValueChanged. Debounced click listeners go on the add
 * button and two containers, and a long-click listener goes on the add button. The three toggles
 * are collected into mToggleButtons. unbind only clears the fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class CreditFragment$$ViewBinder<T extends CreditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is absent from source,
    // so a missing view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.credit_amount_tv, "field 'mCreditAmountTV'");
    target.mCreditAmountTV = finder.castView(view, R.id.credit_amount_tv, "field 'mCreditAmountTV'");
    view = finder.findRequiredView(source, R.id.credit_root, "field 'mCreditRoot'");
    target.mCreditRoot = finder.castView(view, R.id.credit_root, "field 'mCreditRoot'");
    view = finder.findRequiredView(source, R.id.fragment_credit_amount_to_be_charged_et, "field 'mAmountToBeChargedET' and method 'onAmountValueChanged'");
    target.mAmountToBeChargedET = finder.castView(view, R.id.fragment_credit_amount_to_be_charged_et, "field 'mAmountToBeChargedET'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAmountValueChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_credit__save_card, "field 'saveCardCheckBox'");
    target.saveCardCheckBox = finder.castView(view, R.id.fragment_credit__save_card, "field 'saveCardCheckBox'");
    // The same button gets both a click and a long-click listener, so one view serves two target
    // methods.
    view = finder.findRequiredView(source, R.id.add_credit_btn, "method 'onAddCreditClicked' and method 'onAddMockCreditClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCreditClicked();
      }
    });
    // The target's boolean is returned as is. False leaves the long press unconsumed, so Android
    // still delivers the click on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onAddMockCreditClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_credit_amount_to_be_charged_et__container, "method 'onCreditEditTextContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditEditTextContainerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_credit__save_card_container, "method 'onSaveContainerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveContainerClicked();
      }
    });
    // The list order here (5k, 10k, 15k) defines the indexes 0, 1 and 2 that CreditFragment uses
    // in its toggle handlers and in onAddCreditClicked.
    target.mToggleButtons = ButterKnife.Finder.listOf(new ToggleButton[]{
        (ToggleButton) finder.findRequiredView(source, R.id.fragment_credit_5k_toggle, "field 'mToggleButtons'"),
        (ToggleButton) finder.findRequiredView(source, R.id.fragment_credit_10k_toggle, "field 'mToggleButtons'"),
        (ToggleButton) finder.findRequiredView(source, R.id.fragment_credit_15k_toggle, "field 'mToggleButtons'")});
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCreditAmountTV = null;
    target.mCreditRoot = null;
    target.mAmountToBeChargedET = null;
    target.saveCardCheckBox = null;
    target.mToggleButtons = null;
  }
}
