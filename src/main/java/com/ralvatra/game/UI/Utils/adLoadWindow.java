/*
 * Fills its parent with a black tiled background and loops the frames of loadpack.atlas, read
 * straight from internal files rather than through an asset manager. The animation is drawn at a
 * fixed offset of 250, 550 from the table's origin.
 */
package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class adLoadWindow extends Table{
    float elapsedTime = 0f;
    Animation animation;
    public adLoadWindow(){
        super();
        this.setFillParent(true);
        TiledNinePatchDrawable patch = new TiledNinePatchDrawable(new Texture(Gdx.files.internal("black.9.png")),4,4,4,4);
        this.setBackground(patch);
        TextureAtlas textureAtlas = new TextureAtlas(Gdx.files.internal("loadpack.atlas"));
        // Each atlas region is shown for 0.3 s.
        animation = new Animation<>(3 / 10f, textureAtlas.getRegions());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Advances by the frame time in seconds.
        elapsedTime += Gdx.graphics.getDeltaTime();
        batch.draw((TextureRegion) animation.getKeyFrame(elapsedTime,true),this.getX()+250,this.getY()+550);
        // Requesting rendering on every draw keeps frames coming when continuous rendering is off,
        // so the animation keeps advancing.
        Gdx.graphics.requestRendering();
    }
}
