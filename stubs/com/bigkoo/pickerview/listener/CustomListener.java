// Stand-in for Android-PickerView's CustomListener: binds the caller's custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout so the caller can wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
