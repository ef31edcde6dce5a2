// Stand-in for the game's IntervalUtil.
package com.fs.starfarer.api.util;

public class IntervalUtil {
    private final float min, max;
    private float interval, elapsed;

    public IntervalUtil(float min, float max) {
        this.min = min;
        this.max = max;
        interval = pick();
    }

    private float pick() { return min + (float) Math.random() * (max - min); }

    public void advance(float amount) { elapsed += amount; }
    public float getElapsed() { return elapsed; }

    /** True once each time the interval is passed. */
    public boolean intervalElapsed() {
        if (elapsed < interval) return false;
        elapsed -= interval;
        interval = pick();
        return true;
    }
}
