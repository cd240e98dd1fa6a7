// Stand-in for Android-PickerView's IPickerViewData (contrarywind wheelview): an item that gives its picker text.
package com.contrarywind.interfaces;

/** An option item that supplies the text shown for it in a picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
