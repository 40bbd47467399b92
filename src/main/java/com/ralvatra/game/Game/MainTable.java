/*
 * A 1280 by 720 table placed at the origin and covered by the "bkgd.png" texture from the stage's
 * asset manager, so that texture must already be loaded when the table is built.
 */
package com.ralvatra.game.Game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MainTable extends Table {  // This is main stage table which contains all other objects

    public MainTable(MyStage stage){

        setSize(1280f, 720f);
        setBackground(new TextureRegionDrawable(new TextureRegion((Texture) stage.getManager().get("bkgd.png"))));
        setPosition(0,0);
        setBounds(getX(),getY(),1280f,720f);

    }

}
