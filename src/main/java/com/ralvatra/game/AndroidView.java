/*
 * Tracks the visible window size and pushes each change to registered listeners, which receive the
 * new width and height plus the height from before the change.
 */
package com.ralvatra.game;

import com.ralvatra.game.Interfaces.SizeChangeListener;
import com.ralvatra.game.Interfaces.View;

import java.util.ArrayList;

public class AndroidView implements View {
    private ArrayList<SizeChangeListener> listeners = new ArrayList<>();
    private float width,height;

    public AndroidView(int width, int height){
        this.width = width;
        this.height = height;
    }

    @Override
    public void addListener(SizeChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onSizeChange(float width, float height) {
        // Saved before the fields are overwritten, so listeners can compare: a height change from
        // 1920 to 1100 reports oldHeight 1920.
        float oldHeight = this.height;
        this.width = width;
        this.height = height;
        for(SizeChangeListener listener:listeners){
            listener.onSizeChange(width, height, oldHeight);
        }
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
