/*
 * Lays out an icon image followed by a white label in one table row, with 4 pixels between them.
 * The label's font is scaled by the stage font controller's divider for 28, and pack() then sizes
 * the table to fit both.
 */
package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvatra.game.Game.MyStage;

public class LabelWithIcon extends Table{
    Label label;
    Texture texture;
    MyStage stage;
    public LabelWithIcon(String name, Texture icon, BitmapFont font, MyStage stage){
        super();
        this.texture = icon;
        this.stage = stage;
        Label.LabelStyle style = new Label.LabelStyle(font, new Color(1,1,1,1));
        label  = new Label(name,style);
        label.setFontScale(stage.FontController.getDivider(28));
        Image img = new Image(this.texture);
        add(img);
        add(label).padLeft(4f);
        pack();
    }
}
