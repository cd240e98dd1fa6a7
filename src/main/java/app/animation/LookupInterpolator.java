/*
 * Eases an animation fraction by linear interpolation over an evenly spaced value table from the
 * subclass; inputs at or past either end return 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    /**
     * @param values to have at least two values, use linear interpolation between them.
     */
    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (this.values.length - 1));
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With five values, input 0.6 picks position 2 and blends 0.4 of the way toward values[3].
        int position = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float quantized = ((float) position) * this.step;
        return this.values[position] + (((input - quantized) / this.step) * (this.values[position + 1] - this.values[position]));
    }
}
