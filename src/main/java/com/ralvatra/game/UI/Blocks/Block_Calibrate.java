/*
 * Shows a calibration panel with an instruction label, a calibrate button and three labels for the
 * stored yaw, pitch and roll adjustments. Pressing the button reads the current uncorrected axes
 * from the stage's Magnetometer. It cuts them to ints, stores them as adjustments in Preferences
 * and marks calibration done. draw refreshes the three labels from Preferences before every frame,
 * so they show the stored values even when they are changed elsewhere.
 */
package com.ralvatra.game.UI.Blocks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.Interfaces.Magnetometer;
import com.ralvatra.game.Interfaces.Preferences;
import com.ralvatra.game.UI.Buttons.CalibrateButton;
import com.ralvatra.game.UI.Utils.TableWithTexturedBkgd;

public class Block_Calibrate extends TableWithTexturedBkgd {
    private CalibrateButton Button;
    private Preferences Preferences;
    /**
     * Holds the stage's Magnetometer, read only when the button is pressed.
     */
    private Magnetometer AxesManager;

    private Label Yaw;
    private Label Pitch;
    private Label Roll;
    public Block_Calibrate(final MyStage Stage, float Width, float Height) {

        super(Stage.getManager().get("BlockItem.9.png"),4,4,4,4, Stage.getManager().get("kryak.png"));
        final Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFontwithborder(), new Color(1,1,1,1));

        this.setSize(Width,Height);

        this.Preferences = Stage.getPreferences();
        this.AxesManager = Stage.getAxesManager();

        Label label = new Label("Place the device in the same way as it will be\n placed during the game\n and click the button below to make the correction", style);
        label.setFontScale(0.5f);
        // colspan(3) spans the three value labels in the bottom row.
        this.add(label).colspan(3);
        this.row();
        Button = new CalibrateButton(Stage);
        Button.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // Entries 0, 1 and 2 are taken as yaw, pitch and roll. The int cast truncates
                // toward zero, so 12.9 stores 12 and -12.9 stores -12.
                double[] Temp = AxesManager.getAxesWithoutCorr();
                        Preferences.setAdjust_Yaw((int) Temp[0]);
                        Preferences.setAdjust_Pitch((int) Temp[1]);
                        Preferences.setAdjust_Roll((int) Temp[2]);

                // The calibrated flag is set only after all three adjustments are written.
                Stage.getPreferences().setCalibrated(true);
                    }

        });
        this.add(Button).padTop(8f).colspan(3);
        this.row();

        Yaw = new Label("", style);
        Pitch =  new Label("", style);
        Roll =  new Label("", style);

         // Only the first value label gets left padding, which shifts the three evenly expanded
         // cells away from the border.
         this.add(Yaw).expandX().padLeft(25f).padTop(15f);
        Yaw.setFontScale(0.4f);
        this.add(Pitch).expandX().padTop(15f);
        Pitch.setFontScale(0.4f);
        this.add(Roll).expandX().padTop(15f);
        Roll.setFontScale(0.4f);
    }

        @Override
    public void draw(Batch batch, float parentAlpha) {
            // The texts are rebuilt before super.draw so the values read this frame are the ones
            // rendered.
            Yaw.setText("Yaw: "+Integer.toString(Preferences.getAdjust_Yaw()));
            Pitch.setText("Pitch: "+Integer.toString(Preferences.getAdjust_Pitch()));
            Roll.setText("Roll: "+Integer.toString(Preferences.getAdjust_Roll()));
        super.draw(batch, parentAlpha);


    }


}
