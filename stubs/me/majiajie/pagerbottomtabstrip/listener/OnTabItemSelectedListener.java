// Stand-in for pagerbottomtabstrip's OnTabItemSelectedListener: told of a tab selected or tapped again.
package me.majiajie.pagerbottomtabstrip.listener;

/** Receives tab selection changes of a {@link me.majiajie.pagerbottomtabstrip.NavigationController}. */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
