/*
 * Builds a fixed 600x300 dialog table that asks the user to rate the app, with a message row above
 * a "To Market" button and a "Cancel" button. Both buttons close the dialog through the stage's
 * showRate(false). Only "To Market" also records a flag in the local preferences and calls the
 * stage's toMarket. Textures and fonts come from the stage's asset manager and font controller, so
 * rate.png and tabbutton.png must already be loaded when the constructor runs.
 */
package com.ralvatra.game.Game;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Rate extends Table {
    public Rate(final MyStage Stage) {

        this.setSize(600, 300);

        // The 40-pixel inset on each side keeps the corners of rate.png unstretched while the
        // middle scales to the table size.
        NinePatchDrawable ndrw = new NinePatchDrawable(new NinePatch((Texture) Stage.getManager().get("rate.png"), 40, 40, 40, 40));
        this.setBackground(ndrw);


        final Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFont(), new Color(0, 0, 0, 1));

        final Label lbl = new Label("       Hi! I removed the ads!\n Please rate the app in market.", style);
        lbl.setFontScale(Stage.FontController.getDivider(32));
        // colspan(2) lets the message span both button columns in the row below.
        this.add(lbl).colspan(2);

        TextureRegionDrawable up = new TextureRegionDrawable(new TextureRegion((Texture) Stage.getManager().get("tabbutton.png")));
        // The same drawable is used for the up, down and checked states, so a button looks the
        // same when pressed.
        TextButton.TextButtonStyle stl = new TextButton.TextButtonStyle(up,up,up,Stage.FontController.getFont24());

        TextButton btn = new TextButton("To Market", stl);
        // The padTop set on row() becomes the default for every cell in the new button row.
        this.row().padTop(5);
        this.add(btn);
        final Preferences prefs = Stage.game.getPrefsLoader().LocalPrefs;
        btn.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // flush writes the flag to storage at once, before control passes to the market
                // call.
                prefs.putBoolean("market", true).flush();
                Stage.toMarket();
                Stage.showRate(false);
            }
        });

        TextButton btn2 = new TextButton("Cancel", stl);
        this.add(btn2).padLeft(8);
        btn2.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                Stage.showRate(false);
            }
        });

    }
}
