package com.zalravik.merchant.app.view;

import android.view.animation.Animation;

// An Animation that applies no transformation.
class EmptyAnimation extends Animation {}
