/*
 * Uses a platform DatePicker and a 24-hour TimePicker and reads only the hours flag of type.
 * Minutes come with hours and seconds are always zero, unlike the library's wheel column for each
 * flag.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: a date wheel, and a time wheel when hours are asked for;
 * submit reports the chosen date.
 */
public class TimePickerView extends PickerDialog {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title, String cancelText,
                          String submitText, boolean outSideCancelable) {
        super(context, title, cancelText, submitText, outSideCancelable);
        this.listener = listener;
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        wheels.addView(datePicker);
        if (type[3]) wheels.addView(timePicker);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker.getParent() != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
            calendar.set(Calendar.SECOND, 0);
        }
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
