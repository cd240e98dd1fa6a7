// Stand-in for Youth Banner's OnBannerListener: told which page was tapped.
package com.youth.banner.listener;

/** Receives the position of the tapped banner page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
