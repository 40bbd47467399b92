/*
 * Splits a texture into a middle region and four edge strips by the given border sizes, and tiles
 * each one over its area when drawn, so edges repeat rather than stretch. All eight size getters
 * return 0 and the setters ignore their input. A table using it as a background therefore adds no
 * padding and gets no minimum size from it.
 */
package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

public class TiledNinePatchDrawable implements Drawable {
    public float WIDTH,HEIGHT;
    public int left,right,top,bottom;
    TiledDrawable top_border;
    TiledDrawable left_border;
    TiledDrawable bot_border;
    TiledDrawable right_border;
    TiledDrawable middle;
    public TiledNinePatchDrawable(Texture texture, int left, int right,int top, int bottom){
        this.left = left;  this.right = right; this.top = top; this.bottom = bottom;

        TextureRegion temp;
        // Edges take the texture's size less both borders, so they hold no corner pixels.
        temp = new TextureRegion(texture,left,0,texture.getWidth()-left-right,top);
        top_border = new TiledDrawable(temp);
        temp = new TextureRegion(texture,0,top,left,texture.getHeight()-top-bottom);
        left_border = new TiledDrawable(temp);
        temp = new TextureRegion(texture,left,texture.getHeight()-bottom,texture.getWidth()-left-right,bottom);
        bot_border = new TiledDrawable(temp);
        temp = new TextureRegion(texture,texture.getWidth()-right,top,right,texture.getHeight()-top-bottom);
        right_border = new TiledDrawable(temp);
        temp = new TextureRegion(texture,left,top,texture.getWidth()-left-right,texture.getHeight()-top-bottom);
        middle = new TiledDrawable(temp);

    }


    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // The middle is tiled over the whole rectangle and the strips are drawn over it. The top
        // and bottom strips span the full width, and the side strips span the full height and are
        // drawn last, so the corners show side-edge tiles.
        middle.draw(batch,x,y,width,height);
        // In y-up coordinates the top strip goes at y+height-top and the bottom strip at y.
        top_border.draw(batch,x,y+height-top,width,top);
        bot_border.draw(batch,x,y,width,bottom);
        left_border.draw(batch,x,y,left,height);
        right_border.draw(batch,x+width-right,y,right,height);
    }

    @Override
    public float getLeftWidth() {
        return 0;
    }

    @Override
    public void setLeftWidth(float leftWidth) {

    }

    @Override
    public float getRightWidth() {
        return 0;
    }

    @Override
    public void setRightWidth(float rightWidth) {

    }

    @Override
    public float getTopHeight() {
        return 0;
    }

    @Override
    public void setTopHeight(float topHeight) {

    }

    @Override
    public float getBottomHeight() {
        return 0;
    }

    @Override
    public void setBottomHeight(float bottomHeight) {

    }

    @Override
    public float getMinWidth() {
        return 0;
    }

    @Override
    public void setMinWidth(float minWidth) {

    }

    @Override
    public float getMinHeight() {
        return 0;
    }

    @Override
    public void setMinHeight(float minHeight) {

    }
}
