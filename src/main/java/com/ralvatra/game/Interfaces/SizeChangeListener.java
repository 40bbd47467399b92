package com.ralvatra.game.Interfaces;

public interface SizeChangeListener {
    /**
     * oldHeight is the visible height before the change.
     */
    public  void onSizeChange(float width, float height,float oldHeight);
}
