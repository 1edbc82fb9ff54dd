// Stand-in for MPAndroidChart's Easing (the library is not served): the easing named by callers.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutCubic = input -> input < 0.5f
            ? 4f * input * input * input
            : (input - 1f) * (2f * input - 2f) * (2f * input - 2f) + 1f;
}
