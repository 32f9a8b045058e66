// Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry serves: the items of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    Object getItem(int index);
}
