// Stand-in for com.chivorn.datetimeoptionspicker.adapter.WheelAdapter (the date-time options
// picker library, com.github.chivorns:datetimeoptionspicker, not served by Maven Central): the
// items of one wheel of the picker.
package com.chivorn.datetimeoptionspicker.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
