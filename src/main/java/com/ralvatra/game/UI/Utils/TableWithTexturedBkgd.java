/*
 * Draws a nine-patch background, then a faint copy of an extra texture inset by the padding, then
 * the children. The Padding array holds left, right, top and bottom in that order.
 */
package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class TableWithTexturedBkgd extends Table {
    private int[] Padding;
    private Texture ExtTexture;
    public TableWithTexturedBkgd(Texture ninePatchTexture, int left,int right,int top,int bottom, Texture ExtTexture){
        Padding = new int[4];
        Padding[0] = left;
        Padding[1] = right;
        Padding[2] = top;
        Padding[3] = bottom;
        this.setBackground(new TiledNinePatchDrawable(ninePatchTexture, Padding[0], Padding[1], Padding[2],Padding[3]));
        this.ExtTexture = ExtTexture;
        Texture lightTexture = new Texture(Gdx.files.internal("LightPanel.9.png"));
        // The region drops the one-pixel guide border of the .9.png before splitting it with left
        // 10, right 11, top 10 and bottom 10.
        NinePatch ninePatch = new NinePatch(new TextureRegion(lightTexture,1,1,lightTexture.getWidth()-2,lightTexture.getHeight()-2), 10, 11, 10, 10);
        this.setBackground(new NinePatchDrawable(ninePatch));
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.drawBackground(batch, parentAlpha, this.getX(), this.getY());
        // Faint texture overlay inside the padding
        Color color = batch.getColor();
        color.a = 0.04f;
        batch.setColor(color);
        // Example: a 200x100 table with padding 10, 10, 8, 8 gets the overlay at (x+10, y+8),
        // sized 180x84.
        batch.draw(ExtTexture, this.getX() + Padding[0], this.getY() + Padding[3],this.getWidth() - Padding[1] - Padding[0], this.getHeight() - Padding[2] - Padding[3]);
        color.a = 1;
        batch.setColor(color);



        // Only the background and children are drawn, in that order around the overlay.
        super.drawChildren(batch, parentAlpha);
    }
}
