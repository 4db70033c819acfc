/*
 * Lets the user pick a waiting time on an hours wheel and a ten-minute wheel, preselected from the
 * current trip, and reports the choice to a registered WaitingTimeCallback. onCreateView binds the
 * views and fills both wheels. The buttons then report a cancel, or the selected hour and minutes,
 * through the callback. When no callback has been set with setCallback, the isNotNull check skips
 * the call and the tap has no effect.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import ir.miriza.android.maptest.util.NumberFormatUtils;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.util.ValidationUtils;

import taxi.tap30.passenger.R;

public class WaitingTimeFragment extends Fragment
{
    private final int initialValue = 6;

    @BindView(R.id.fragment_waiting_time__root)
    View root;

    @BindView(R.id.fragment_waiting_time__cancel_btn)
    View cancelBtn;

    @BindView(R.id.fragment_waiting_time__submit_btn)
    View submitBtn;

    @BindView(R.id.fragment_waiting_time__hour_picker)
    WheelPicker mHourPicker;

    @BindView(R.id.fragment_waiting_time__min_picker)
    WheelPicker mMinPicker;

    @BindView(R.id.fragment_waiting_time__dimmer)
    View dimmerView;
    private WaitingTimeCallback callback;

    /**
     * onSubmit receives the hour wheel's position as it is and the minute wheel's position times
     * ten.
     */
    public interface WaitingTimeCallback
    {
        void onCancel();
        void onSubmit(int hour, int minute);
    }

    /**
     * Does nothing by itself; the click listener bound to the card still makes the card a
     * clickable view.
     */
    @OnClick(R.id.fragment_waiting_time__card)
    void onClick()
    {
    }

    public void setCallback(WaitingTimeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_waiting_time, container, false);
        ButterKnife.bind(this, view);
        setupPickers();
        return view;
    }

    public void onDismiss()
    {
    }

    private void setupPickers()
    {
        root.setBackgroundColor(Color.TRANSPARENT);
        List<String> items = new ArrayList<>();

        // Each hour item is the formatted value followed by a fixed suffix; the minute items below
        // show each value times ten, with their own suffix.
        int[] list = ValidationUtils.getRange(7);
        for (int value : list) items.add(NumberFormatUtils.format(value) + " \u0633\u0627\u0639\u062a");
        mHourPicker.setData(items);

        items = new ArrayList<>();
        list = ValidationUtils.getRange(6);
        for (int value : list) items.add(NumberFormatUtils.format(value * 10) + " \u062f\u0642\u06cc\u0642\u0647");
        mMinPicker.setData(items);

        Integer waitingTime;
        if (SessionManager.getInstance().hasCurrentTrip())
        {
            waitingTime = SessionManager.getInstance().getCurrentTrip().waitingTime;
        }
        else
        {
            waitingTime = null;
        }

        // A value that fails isNotNull, including the null set when there is no current trip,
        // becomes 0 and selects position 0 on both wheels.
        if (!ValidationUtils.isNotNull(waitingTime))
        {
            waitingTime = 0;
        }

        // waitingTime is treated as minutes: 95 selects hour position 95 / 60 = 1 and minute
        // position (95 % 60) / 10 = 3, so leftover minutes under ten are dropped.
        mHourPicker.setSelectedItemPosition(waitingTime / 60);
        mMinPicker.setSelectedItemPosition((waitingTime % 60) / 10);
    }

    @OnClick(R.id.fragment_waiting_time__cancel_btn)
    void onClickCancel()
    {
        if (ValidationUtils.isNotNull(callback))
        {
            callback.onCancel();
        }
    }

    @OnClick(R.id.fragment_waiting_time__submit_btn)
    void onClickSubmit()
    {
        if (ValidationUtils.isNotNull(callback))
        {
            // Example: with positions 1 and 3 selected, onSubmit receives (1, 30).
            callback.onSubmit(
                    mHourPicker.getCurrentItemPosition(), mMinPicker.getCurrentItemPosition() * 10);
        }
    }
}
