/*
 * A tab selector that shows an icon on a nine-patch background. Pressing it asks the parent
 * WindowTable to switch to this button's table and marks the button active, which only raises its
 * opacity from 0.5 to 0.95. The icon and the button share one alpha through setAlpha. setHead can
 * add a text label beside the icon, but the constructor does not call it.
 */
package com.ralvatra.game.UI.Buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.UI.Windows.WindowTable;

public class TabButton extends Button {
    Label label;
    boolean isActive = false;
    MyStage stage;
    String Name;
    public Table table;
    private Image icon;

    public TabButton(String name, final WindowTable parentTable, final Table table, MyStage stage, Texture icon) {
        this.stage = stage;
        this.Name = name;
        this.table = table;
        Texture t = new Texture(Gdx.files.internal("tabbutton.9.png"));
        // The region skips a one-pixel border on every side of the image. The patch splits the
        // rest with edges of 10, 11, 10 and 10 pixels for left, right, top and bottom.
        NinePatch ninePatch = new NinePatch(new TextureRegion(t, 1, 1, t.getWidth() - 2, t.getHeight() - 2), 10, 11, 10, 10);
        NinePatchDrawable up = new NinePatchDrawable(ninePatch);
        ButtonStyle style = new ButtonStyle(up, up, up);
        this.icon = new Image(icon);
        setStyle(style);
        setBounds(getX(), getY(), getWidth(), getHeight());
        add(this.icon);
        // The icon has to exist before this call because setAlpha colors it; a new tab starts
        // dimmed.
        setAlpha(0.5f);
        this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                parentTable.tabSwitch(table);
                active(true);
            }
        });
    }

    public void setAlpha(float alpha) {
        icon.setColor(1, 1, 1, alpha);
        this.setColor(1, 1, 1, alpha);
    }

    public void setHead(String text) {
        removeActor(label);
        Label.LabelStyle style = new Label.LabelStyle(stage.FontController.getFont(), new Color(1, 1, 1, 1));
        label = new Label(text, style);
        label.setFontScale(stage.FontController.getDivider(28));
        add(label).padBottom(10);
    }

    public void active(boolean value) {
        isActive = value;
        if (isActive) {
            setAlpha(0.95f);
        } else {
            setAlpha(0.5f);
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
