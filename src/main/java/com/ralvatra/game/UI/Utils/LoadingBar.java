/*
 * Plays the regions of loadpack.atlas from the stage's asset manager as a looping animation at 30
 * frames per second, drawn at the actor's position. The atlas must already be loaded in that
 * manager, and dispose() unloads it again.
 */
package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.ralvatra.game.Game.MyStage;

public class LoadingBar extends Actor implements Disposable {
    private MyStage Stage;
    private Animation animation;
    private float elapsedTime = 0f;
    private TextureAtlas atlas;

    public LoadingBar (final MyStage Stage){
        super();
        this.Stage = Stage;
        atlas = Stage.getManager().get("loadpack.atlas");
        animation = new Animation<>(1 / 30f, atlas.getRegions());
        // The actor's size comes from the first region, so the atlas needs at least one region;
        // draw() renders each frame at its own region size.
        this.setWidth(atlas.getRegions().get(0).getRegionWidth());
        this.setHeight(atlas.getRegions().get(0).getRegionHeight());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        elapsedTime += Gdx.graphics.getDeltaTime();
        batch.draw((TextureRegion) animation.getKeyFrame(elapsedTime,true),getX(),getY());
        // getStage() is the scene2d stage holding the actor, not the Stage field; while that stage
        // has actions wanting rendering, each draw asks for another frame.
        if(getStage() != null)
            if(getStage().getActionsRequestRendering()) {
                Gdx.graphics.requestRendering();
            }
    }

    @Override
    public void dispose() {
        Stage.getManager().unload("loadpack.atlas");

    }


}
