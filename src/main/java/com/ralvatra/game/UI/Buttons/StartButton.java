/*
 * Starts and stops sending. Each press copies the address and port typed into the IP block into
 * the preferences, points the stage's sender at them, toggles sending and saves the preferences.
 * The isActive flag holds the running state and picks both the style and the caption: Start while
 * stopped and Stop while running.
 */
package com.ralvatra.game.UI.Buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.UI.Blocks.Block_Calibrate;
import com.ralvatra.game.UI.Blocks.Block_IP;
import com.ralvatra.game.UI.Blocks.Block_LosPassFilter;
import com.ralvatra.game.UI.Blocks.Block_Sensetive;

public class StartButton extends Button {
    private Label label;
    private boolean isActive = false;
    private MyStage Stage;
    private String Name;
    private Block_IP Block;
    private Block_Calibrate Block_Calibrate;
    private Block_LosPassFilter Block_LosPassFilter;
    private Block_Sensetive Block_Sensetive;
    private ButtonStyle styleOff;
    private ButtonStyle styleOn;

    public StartButton(final MyStage Stage, Block_IP Block_IP, Block_Calibrate Block_Calibrate, Block_LosPassFilter Block_LosPassFilter, Block_Sensetive Block_Sensetive) {
        this.Stage = Stage;
        this.Name = "Start";
        this.Block = Block_IP;
        this.Block_Calibrate = Block_Calibrate;
        this.Block_LosPassFilter = Block_LosPassFilter;
        this.Block_Sensetive = Block_Sensetive;
        Drawable textureOff = new TextureRegionDrawable(new TextureRegion((Texture) Stage.getManager().get("startbuttonOff.png")));
        styleOff = new ButtonStyle(textureOff, textureOff, textureOff);
        Drawable textureOn = new TextureRegionDrawable(new TextureRegion((Texture) Stage.getManager().get("startbuttonOn.png")));
        styleOn = new ButtonStyle(textureOn, textureOn, textureOn);
        setStyle(styleOff);
        setSize(getPrefWidth(), getPrefHeight());
        setBounds(getX(), getY(), getWidth(), getHeight());
        setHead(Name);
        setAlpha(1);
        this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The preferences are updated first, so the sender and the saved file get the same
                // values. The save runs after every press, whether it starts or stops sending.
                Stage.getPreferences().setAddress(Block.getAddress());
                Stage.getPreferences().setPort(Block.getPort());
                Stage.getSender().setAddress(Stage.getPreferences().getAddress(), Stage.getPreferences().getPort());
                // Sending starts only once the sender has the typed destination.
                active();
                Stage.getPrefsLoader().savePrefs();
            }
        });
    }

    /**
     * Colors the label, so setHead must already have run; the constructor calls setHead before
     * setAlpha for that reason.
     */
    public void setAlpha(float alpha) {
        label.setColor(1, 1, 1, alpha);
        this.setColor(1, 1, 1, alpha);
    }

    /**
     * Passes the state from before the toggle to pause. When stopped, isActive is false, so
     * pause(false) runs, the flag becomes true and the button shows Stop; the next press calls
     * pause(true) and shows Start.
     */
    private void active() {
        Stage.getSender().pause(isActive);
        isActive = !isActive;
        if (isActive) {
            setStyle(styleOn);
            setHead("Stop");
        } else {
            setStyle(styleOff);
            setHead("Start");
        }
    }

    /**
     * Rebuilds the caption with the stage font, using the divider for 48 as its scale. The old
     * label is removed first so only one caption remains.
     */
    public void setHead(String text) {
        removeActor(label);
        Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFont(), new Color(1, 1, 1, 1));
        label = new Label(text, style);
        label.setFontScale(Stage.FontController.getDivider(48));
        add(label);
    }
}
