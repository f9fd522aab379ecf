/*
 * Uses up to three platform NumberPickers, unlike the library's own wheel views. The lists given
 * to setPicker set how many levels show. Any change to a wheel, by hand or through setValue,
 * refills the wheels after it from the first selection indexes, clamped to each list. Submit
 * reports 0 for a level that is absent.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels; submit reports the chosen
 * indexes.
 */
public class OptionsPickerView<T> extends PickerDialog {
    private final OnOptionsSelectListener listener;
    private final Wheel[] pickers = new Wheel[3];
    private final int[] selected;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancelText, String submitText,
                             boolean outSideCancelable, int[] selected) {
        super(context, title, cancelText, submitText, outSideCancelable);
        this.listener = listener;
        this.selected = selected;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            pickers[i] = new Wheel(context, () -> refresh(level + 1));
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(level + 1));
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) wheels.addView(pickers[i]);
        fill(pickers[0], options1, selected[0]);
        refresh(1);
    }

    private void refresh(int level) {
        if (level == 1 && options2 != null) fill(pickers[1], options2.get(pickers[0].getValue()), selected[1]);
        if (level <= 2 && options3 != null) fill(pickers[2], options3.get(pickers[0].getValue()).get(pickers[1].getValue()), selected[2]);
    }

    private static void fill(NumberPicker picker, List<?> items, int value) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(Math.max(value, 0), texts.length - 1));
    }

    /** A wheel that updates the wheels after it however its value changes. */
    private static class Wheel extends NumberPicker {
        private final Runnable onChange;

        Wheel(Context context, Runnable onChange) {
            super(context);
            this.onChange = onChange;
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            if (onChange != null) onChange.run();
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(pickers[0].getValue(), options2 == null ? 0 : pickers[1].getValue(), options3 == null ? 0 : pickers[2].getValue(), v);
    }
}
