/*
 * Carries the platform View and Market into the game; MyGdxGame takes the view through getView,
 * and MyStage uses the public market field to call toMarket.
 */
package com.ralvatra.game.Controllers;

import com.ralvatra.game.Interfaces.Market;
import com.ralvatra.game.Interfaces.View;

public class ApplicationBundle {

    private final View view;
    public final Market market;

    public ApplicationBundle(View view, Market market){
        this.view = view;
        this.market = market;
    }

    public View getView(){
        return view;
    }
}
