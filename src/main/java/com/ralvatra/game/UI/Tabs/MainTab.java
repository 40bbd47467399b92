/*
 * Builds the main tab: a start button, a divider image, then a scroll pane holding the low-pass
 * filter, sensitivity, calibrate and IP blocks. The blocks are created first because the start
 * button takes all four and reads the address and port from the IP block when pressed.
 */
package com.ralvatra.game.UI.Tabs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.UI.Blocks.Block_Calibrate;
import com.ralvatra.game.UI.Blocks.Block_IP;
import com.ralvatra.game.UI.Blocks.Block_LosPassFilter;
import com.ralvatra.game.UI.Blocks.Block_Sensetive;
import com.ralvatra.game.UI.Buttons.StartButton;

public class MainTab extends AppTab {
    private MyStage Stage;
    private StartButton StartButton;
    private Table ScrollItems;
    private Block_IP Block_IP;

    public MainTab(final MyStage Stage) {
        this.Stage = Stage;
        ScrollItems = new Table();

        Block_LosPassFilter blockLosPassFilter = new Block_LosPassFilter(Stage, 680, 450);
        Block_Sensetive Block_Sensetive = new Block_Sensetive(Stage, 680, 500);
        Block_Calibrate Block_Calibrate = new Block_Calibrate(Stage, 680, 400);
        Block_IP = new Block_IP(Stage, 680, 200);

        ScrollPane pane = new ScrollPane(ScrollItems);
        // Keeps touch focus on widgets inside the blocks when the pane starts scrolling, rather
        // than cancelling it.
        pane.setCancelTouchFocus(false);

        StartButton = new StartButton(Stage, Block_IP, Block_Calibrate, blockLosPassFilter, Block_Sensetive);
        add(StartButton).padTop(60);
        row();
        add(new Image(new Texture(Gdx.files.internal("DialogLine.png")))).padTop(40);
        row();
        // Each cell takes its block's own width and height, with a 20-unit gap above every block
        // after the first.
        ScrollItems.add(blockLosPassFilter).width(blockLosPassFilter.getWidth()).height(blockLosPassFilter.getHeight());
        ScrollItems.row();
        ScrollItems.add(Block_Sensetive).width(Block_Sensetive.getWidth()).height(Block_Sensetive.getHeight()).padTop(20);
        ScrollItems.row();
        ScrollItems.add(Block_Calibrate).width(Block_Calibrate.getWidth()).height(Block_Calibrate.getHeight()).padTop(20);
        ScrollItems.row();
        ScrollItems.add(Block_IP).width(Block_IP.getWidth()).height(Block_IP.getHeight()).padTop(20);
        add(pane).padTop(20);
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
