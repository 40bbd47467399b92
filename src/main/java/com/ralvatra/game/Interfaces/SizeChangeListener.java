package com.ralvatra.game.Interfaces;

public interface SizeChangeListener {
    /**
     * deltax carries the horizontal change along with the new size.
     */
    public  void onSizeChange(float x, float y,float deltax);
}
