// Stand-in for Android-PickerView's OnOptionsSelectListener: told of the confirmed option positions.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the positions chosen in an options picker (one per column; 0 for a missing column). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
