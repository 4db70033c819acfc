/*
 * Connects a WaitingTimeFragment to its inflated layout. It stores the root, both buttons, the two
 * pickers and the dimmer view in the fragment's fields, and routes clicks on the cancel button,
 * the submit button and the card to onClickCancel, onClickSubmit and onClick. Each lookup uses
 * findRequiredView, so a missing id fails binding with a message naming the field or method.
 * unbind clears the six stored fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class WaitingTimeFragment$$ViewBinder<T extends WaitingTimeFragment> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.root = finder.findRequiredView(source, R.id.fragment_waiting_time__root, "field 'root'");
        // One view serves as both the cancelBtn field and a click target, so the lookup's
        // description names both.
        view = finder.findRequiredView(source, R.id.fragment_waiting_time__cancel_btn, "field 'cancelBtn' and method 'onClickCancel'");
        target.cancelBtn = view;
        // The debouncing listener drops taps that arrive before it has re-enabled itself, so a
        // quick double tap does not reach onClickCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_waiting_time__submit_btn, "field 'submitBtn' and method 'onClickSubmit'");
        target.submitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        target.mHourPicker = finder.castView(finder.findRequiredView(source, R.id.fragment_waiting_time__hour_picker, "field 'mHourPicker'"), R.id.fragment_waiting_time__hour_picker, "field 'mHourPicker'");
        target.mMinPicker = finder.castView(finder.findRequiredView(source, R.id.fragment_waiting_time__min_picker, "field 'mMinPicker'"), R.id.fragment_waiting_time__min_picker, "field 'mMinPicker'");
        target.dimmerView = finder.findRequiredView(source, R.id.fragment_waiting_time__dimmer, "field 'dimmerView'");
        // The card gets only a click listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.fragment_waiting_time__card, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.root = null;
        target.cancelBtn = null;
        target.submitBtn = null;
        target.mHourPicker = null;
        target.mMinPicker = null;
        target.dimmerView = null;
    }
}
