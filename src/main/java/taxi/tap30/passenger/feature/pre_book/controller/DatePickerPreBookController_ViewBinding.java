/*
 * Binds four views from the date-picker controller's layout to the controller's fields, and clears
 * them again later. The constructor looks up each view by id under the given root and casts it to
 * the field's type. unbind nulls those fields so the controller keeps no references to views once
 * its layout is released. It must follow construction and be called only once.
 */
package taxi.tap30.passenger.feature.pre_book.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class DatePickerPreBookController_ViewBinding implements Unbinder {
    public DatePickerPreBookController target;

    /**
     * A missing id under source makes findRequiredViewAsType throw with the quoted field name in
     * its message, so binding fails at once.
     */
    public DatePickerPreBookController_ViewBinding(DatePickerPreBookController target, View source) {
        this.target = target;

        target.hoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_prebookdatepicker_hour, "field 'hoursRecyclerView'", RecyclerView.class);
        target.minutesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_prebookdatepicker_min, "field 'minutesRecyclerView'", RecyclerView.class);
        target.daysRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_prebookdatepicker_day, "field 'daysRecyclerView'", RecyclerView.class);
        target.selectedDateTextView = Utils.findRequiredViewAsType(source, R.id.textview_prebookdatepicker_selecteddate, "field 'selectedDateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DatePickerPreBookController target = this.target;
        // target is nulled below, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hoursRecyclerView = null;
        target.minutesRecyclerView = null;
        target.daysRecyclerView = null;
        target.selectedDateTextView = null;
    }
}
