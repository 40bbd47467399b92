/*
 * A scene2d stage that holds the game's windows and overlays and gives them access to the game's
 * services. init adds the actors in draw order: the window table, the ad load bar, a full-screen
 * black nine-patch and the rate panel. When the rate panel is shown, it sits above a blackout that
 * covers everything beneath it and, being on top, receives touches in their place. The visibility
 * helpers switch these layers on and off, and touchDown drops focus and hides the keyboard before
 * the normal touch handling. Most getters forward to MyGdxGame, so the stage must be built after
 * the game has created its preferences loader, database and assets.
 */
package com.ralvatra.game.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ralvatra.game.Controllers.FontController;
import com.ralvatra.game.Controllers.PrefsLoader;
import com.ralvatra.game.Interfaces.Magnetometer;
import com.ralvatra.game.Interfaces.Preferences;
import com.ralvatra.game.Interfaces.Sender;
import com.ralvatra.game.UI.Utils.adLoadWindow;
import com.ralvatra.game.UI.Windows.WindowTable;

public class MyStage extends Stage {

    /**
     * Separate from the Stage's own keyboard focus; GameScreen reads it to decide whether to lift
     * the stage and clears it afterwards.
     */
    private Actor Focused;
    public boolean movedByKeyboard = false;
    /**
     * The number of world units the stage is currently lifted by for the keyboard; GameScreen sets
     * and resets it, and zero means the stage is not lifted.
     */
    public float paddingByKeyboard = 0f;
    public FontController FontController;
    public WindowTable wtable;
    Magnetometer MG;
    public MyGdxGame game;
    public MyStage(Viewport viewport, Batch batch, MyGdxGame game){
        super(viewport, batch);
        initFont(0);
        // MG and game are assigned before init, which reaches game through getManager and
        // getPrefsLoader.
        MG = game.getMagnet();
        this.game = game;
        init();
    }

    private void initFont (int Font){
        FontController = new FontController("fonts/LucidaSansUnicode.ttf", 48);
    }
    public PrefsLoader getPrefsLoader(){
        return game.getPrefsLoader();
    }

    Rate rate;
    Image img;
    adLoadWindow loadBar;

    public void init(){

        loadBar = new adLoadWindow();
        wtable = new WindowTable(this, game.DataBase);
        addActor(wtable);
        addActor(loadBar);
        loadBar.setVisible(false);
        // The nine-patch keeps 1 pixel on each edge fixed and stretches the centre, so the black
        // image can cover the full 720 by 1280 world.
        NinePatchDrawable ndrw = new NinePatchDrawable(new NinePatch(getManager().get("black.9.png", Texture.class), 1,1,1,1));
        img = new Image(ndrw);
        img.setSize(MyGdxGame.SCREEN_WIDTH, MyGdxGame.SCREEN_HEIGHT);
        addActor(img);
        rate = new Rate(this);
        addActor(rate);
        rate.setPosition(65, 420f);

        // getBoolean returns false for a missing key, so a fresh install shows the rate panel; it
        // stays hidden once "market" is stored as true.
        final boolean market = game.getPrefsLoader().getBoolean("market");
        if(!market)
            showRate(true);
        else
            showRate(false);
    }

    /**
     * Stage height minus the view's visible height; for example, 1280 and 800 give 480.
     */
    public float getKeyboardHeight(){
        return getHeight()-game.view.getHeight();
    }

    public AssetManager getManager() {
        return game.assets.getManager();
    }

    public void showRate(boolean val){
        if(val){
            img.setVisible(true);
            rate.setVisible(true);
        } else{
            img.setVisible(false);
            rate.setVisible(false);
        }
    }

    public void toMarket(){
        game.bundle.market.toMarket();
    }

    /**
     * While the load bar is shown, the window table ignores touches; showAd(false) restores them.
     */
    public void showAd(boolean val){
        if(val == true){
            loadBar.setVisible(true);
            wtable.setTouchable(Touchable.disabled);
        } else{
            loadBar.setVisible(false);
            wtable.setTouchable(Touchable.enabled);
        }
    }

    /**
     * Visibility and touchability change together, so a hidden table cannot take input.
     */
    public void table(boolean val, Table table){
        if(!val){
            table.setVisible(false);
            table.setTouchable(Touchable.disabled);
        }
        else {
            table.setVisible(true);
            table.setTouchable(Touchable.enabled);
        }
    }

    @Override
    public void draw(){
        super.draw();
    }
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button){
        // Clears keyboard and scroll focus on every touch and hides the on-screen keyboard before
        // the touch is dispatched.
        super.unfocusAll();
        Gdx.input.setOnscreenKeyboardVisible(false);
        if(movedByKeyboard){
            // Moves the stage down by the keyboard height minus 60 over 0.2 seconds; the flag is
            // then cleared, so the shift happens once per lift.
            addAction(Actions.moveBy(0,-(getKeyboardHeight()-60f),0.2f));
            movedByKeyboard = false;
        }
        return super.touchDown(screenX, screenY, pointer,button);
    }

    public Preferences getPreferences(){
        return game.getPreferences();
    }


    public Magnetometer getAxesManager(){
        return MG;
    }

    public Sender getSender(){
        return game.getSender();
    }

    public Actor getFocused() {
        return Focused;
    }

    public void setFocused(Actor actor) {
        Focused = actor;
    }
}
