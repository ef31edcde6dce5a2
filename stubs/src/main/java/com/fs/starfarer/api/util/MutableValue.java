// Stand-in for the game's MutableValue.
package com.fs.starfarer.api.util;

public class MutableValue {
    private float value;

    public void add(float amount) { value += amount; }
    public float get() { return value; }
}
