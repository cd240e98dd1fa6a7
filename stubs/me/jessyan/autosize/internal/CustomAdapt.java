// Stand-in for AndroidAutoSize's CustomAdapt: an activity giving its own design size.
package me.jessyan.autosize.internal;

/** The activity's own design size, in dp, on its width or its height. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
