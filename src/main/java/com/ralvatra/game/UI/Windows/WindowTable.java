/*
 * Builds a full-screen window with a content area above a row of two tab buttons. The constructor
 * creates the tabs, then buttons bound to them, then shows the first button's tab. Switching tabs
 * marks the matching button active and rebuilds the whole layout around the new tab.
 */
package com.ralvatra.game.UI.Windows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvatra.game.Controllers.MyDatabase;
import com.ralvatra.game.Game.MyGdxGame;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.UI.Buttons.TabButton;
import com.ralvatra.game.UI.Tabs.AppTab;
import com.ralvatra.game.UI.Tabs.InstructionTab;
import com.ralvatra.game.UI.Tabs.MainTab;

public class WindowTable extends Table
{
    private AppTab MainTab;

    private AppTab PrefTab;
    private AppTab ReadmeTab;

    private Table activeTab;
    /**
     * Fixed at two slots, and tabSwitch iterates all of them, so both must be filled before it
     * runs.
     */
    private TabButton tabButtons[] = new TabButton[2];

    private MyStage Stage;
    private MyDatabase DataBase;

    public WindowTable(MyStage stage, MyDatabase DB) {
        Stage = stage; DataBase = DB;

        setBackground(new TextureRegionDrawable(new TextureRegion((Texture) Stage.getManager().get("WindowBack.png"))));
        setSize(MyGdxGame.SCREEN_WIDTH, MyGdxGame.SCREEN_HEIGHT);
        align(Align.top);

        // Tabs must exist before the buttons, which are handed the MainTab and PrefTab references;
        // the reverse order would pass null.
        tabsInit();
        tabButtonsInit();
        // Shows the first button's tab, which also builds the initial layout through
        // updateContent.
        tabSwitch(tabButtons[0].table);
    }

    public void tabButtonsInit() {
        tabButtons[0] = new TabButton("0",this,MainTab,Stage,new Texture(Gdx.files.internal("cog-lock (1).png")));
        tabButtons[1] = new TabButton("1",this,PrefTab,Stage,new Texture(Gdx.files.internal("book-cover (1).png")));
    }

    public void updateContent() {
        // Removes every cell so repeated switches don't append duplicate rows.
        clear();
        add(activeTab).expandX().height(1200).colspan(3);
        row().padTop(10);
        add(tabButtons[0]).expandX().expandY().fill();
        add(tabButtons[1]).expandX().expandY().padLeft(2).fill();
    }

    public void tabsInit() {
        MainTab = new MainTab(Stage);
        PrefTab = new InstructionTab(Stage);
    }

    public void tabSwitch(Table table) {
        // Matches by reference identity, so only a button holding this exact table is set active.
        for (TabButton i : tabButtons) {
            if (i.table == table) i.active(true);
            else i.active(false);
        }
        activeTab = table;
        updateContent();
    }
}
