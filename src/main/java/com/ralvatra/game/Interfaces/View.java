/*
 * Declares width and height getters, listener registration and a two-float size-change entry
 * point.
 */
package com.ralvatra.game.Interfaces;

public interface View {
    public void addListener(SizeChangeListener listener);
    public void onSizeChange(float x, float y);
    public float getWidth();
    public float getHeight();
}
