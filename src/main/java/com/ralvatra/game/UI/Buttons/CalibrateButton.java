/*
 * Shows whether calibration is done, as a button whose look follows the calibrated value in the
 * stage's preferences. The off and on styles are built from textures in the stage's asset manager.
 * Each draw compares that preference with a local flag and switches styles through calibrate when
 * the two differ. setHead creates the label that setAlpha colors, so it has to run first.
 */
package com.ralvatra.game.UI.Buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvatra.game.Game.MyStage;

public class CalibrateButton extends Button {
    private Label label;
    private boolean calibrated = false;
    private MyStage Stage;
    private String Name;
    private ButtonStyle styleOff;
    private ButtonStyle styleOn;

    public CalibrateButton(final MyStage Stage) {
        this.Stage = Stage;
        this.Name = "Calibrate";
        Drawable textureOff = new TextureRegionDrawable(new TextureRegion((Texture) Stage.getManager().get("startbuttonOff.png")));
        styleOff = new ButtonStyle(textureOff, textureOff, textureOff);
        Drawable textureOn = new TextureRegionDrawable(new TextureRegion((Texture) Stage.getManager().get("calibrateButtonTrue.png")));
        styleOn = new ButtonStyle(textureOn, textureOn, textureOn);
        setStyle(styleOff);
        setSize(getPrefWidth(), getPrefHeight());
        setBounds(getX(), getY(), getWidth(), getHeight());
        setHead(Name);
        setAlpha(1);
        this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {}
        });
    }

    /**
     * Sets the style and the flag together, so draw can later tell whether the shown state already
     * matches the preference.
     */
    public void calibrate(boolean val) {
        if (val) {
            setStyle(styleOn);
            this.calibrated = true;
        } else {
            this.calibrated = false;
            setStyle(styleOff);
        }
    }

    public void setAlpha(float alpha) {
        label.setColor(1, 1, 1, alpha);
        this.setColor(1, 1, 1, alpha);
    }

    public void setHead(String text) {
        // Drops the previous label before building a new one, so repeated calls leave a single
        // caption in the button.
        removeActor(label);
        Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFont(), new Color(1, 1, 1, 1));
        label = new Label(text, style);
        label.setFontScale(Stage.FontController.getDivider(36));
        add(label);
    }

    public void draw(Batch batch, float parentAlpha) {
        // Switching only when the preference and the flag differ avoids resetting the style on
        // every frame. With the preference true and the flag false, the on style is applied once,
        // and the next frame finds the two equal.
        if (Stage.getPreferences().isCalibrated() && !calibrated) {
            calibrate(true);
        } else if (!Stage.getPreferences().isCalibrated() && calibrated) {
            calibrate(false);
        }
        super.draw(batch, parentAlpha);
    }
}
