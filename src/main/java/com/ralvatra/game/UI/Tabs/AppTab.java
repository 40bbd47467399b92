/*
 * Base tab table, 720 by 1176; subclasses fill scrollUnits.
 */
package com.ralvatra.game.UI.Tabs;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class AppTab extends Table {
    Table scrollUnits;

    public AppTab() {
        this.setSize(720, 1176);
    }
}
