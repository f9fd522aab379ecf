package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (not served): the text a bean shows in a picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
