// Stand-in for AndroidAutoSize's CancelAdapt: an activity implementing it keeps the system density.
package me.jessyan.autosize.internal;

/** Marker: do not adapt this activity. */
public interface CancelAdapt {
}
