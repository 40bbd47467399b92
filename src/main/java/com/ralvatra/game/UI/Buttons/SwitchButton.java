/*
 * A two-state switch whose on and off styles come from textures loaded directly from internal
 * files. Clicks flip isActive through active and store it with setPreferences. The constructor
 * restores the state from the saved LowPassFilter entry and writes it back the same way.
 */
package com.ralvatra.game.UI.Buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvatra.game.Game.MyStage;

public class SwitchButton extends Button {
    Label label;
    public boolean isActive = false;
    String Name;
    MyStage Stage;
    ButtonStyle styleOn;
    ButtonStyle styleOff;

    public SwitchButton(final MyStage Stage, final String Name) {
        this.Name = Name;
        this.Stage = Stage;
        Drawable textureOn = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("SwitchButtonOn.png"))));
        styleOn = new ButtonStyle(textureOn, textureOn, textureOn);
        Drawable textureOff = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("SwitchButtonOff.png"))));
        styleOff = new ButtonStyle(textureOff, textureOff, textureOff);
        setStyle(styleOff);
        setSize(getPrefWidth(), getPrefHeight());
        setBounds(getX(), getY(), getWidth(), getHeight());
        this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Flips the state, then pushes it to the preferences, so the look and the stored
                // flag stay in step.
                active(!isActive);
                setPreferences();
            }
        });
        // The saved state sets both the look and the preference the sensor path reads.
        active(Stage.getPrefsLoader().getBoolean("LowPassFilter"));
        setPreferences();
    }

    public void setPreferences() {
        // Only a switch named LowPassFilter writes to the preferences; any other name changes only
        // the look and the flag.
        if (Name.equals("LowPassFilter")) Stage.getPreferences().setLowPassFilter(isActive);
    }

    public void active(boolean value) {
        isActive = value;
        if (isActive) setStyle(styleOn);
        else setStyle(styleOff);
    }

    /**
     * Changes the look and the flag without writing the preferences.
     */
    public void setValue(boolean value) {
        active(value);
    }
}
