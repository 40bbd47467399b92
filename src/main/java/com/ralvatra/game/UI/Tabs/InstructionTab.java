/*
 * Builds a tab of four numbered setup steps in white text, with a screenshot after each of the
 * first two. Everything is stacked in scrollUnits, which is added to the tab below a 20-unit gap.
 * Every label is drawn at half font scale, and the screenshots are loaded from internal files when
 * the tab is built.
 */
package com.ralvatra.game.UI.Tabs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvatra.game.Game.MyStage;

public class InstructionTab extends AppTab {
    private MyStage Stage;

    public InstructionTab(MyStage Stage) {
        this.Stage = Stage;
        scrollUnits = new Table();
        Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFont(), new Color(1, 1, 1, 1));

        Label label = new Label("1. Open cmd on the computer and type \"ipconfig\".\n Find your connection and enter the ipv4 address\n from there into the application settings.", style);
        label.setFontScale(0.5f);
        // Left and top padding apply to the whole table, insetting every step from the tab's edge.
        scrollUnits.padLeft(25).padTop(30);
        scrollUnits.add(label).padBottom(30);
        scrollUnits.row();
        scrollUnits.add(new Image(new Texture(Gdx.files.internal("Inst1.png")))).padTop(10).expandX();

        // row().padTop(25) sets the top padding for the cells of the new row, which separates each
        // step from the item above it.
        scrollUnits.row().padTop(25);
        Label label2 = new Label("2. Open OpenTrack, select \"UDP over network\" as\n \"Input\". Click on the hammer on the right and\n enter the port from there to the application.", style);
        label2.setFontScale(0.5f);
        scrollUnits.add(label2).padBottom(30);
        scrollUnits.row();
        scrollUnits.add(new Image(new Texture(Gdx.files.internal("Inst2.png")))).padTop(10).expandX();


        scrollUnits.row().padTop(25);
        Label label3 = new Label("3. Try to start sending the\n data. If the parameters in OpenTrack are still zero\n, open the port in the settings of your router. If\n that did not help, try disabling the firewall.", style);
        label3.setFontScale(0.5f);
        scrollUnits.add(label3).padBottom(30);

        scrollUnits.row().padTop(25);
        Label label4 = new Label("4. The application already\n has a customizable low-pass filter, it perfectly\n coexists with the Kalman filter, which you can\n include in OpenTrack.", style);
        label4.setFontScale(0.5f);
        scrollUnits.add(label4).padBottom(30);

        // scrollUnits is added as a plain cell, not inside a scroll pane.
        add(scrollUnits).padTop(20);
    }
}
