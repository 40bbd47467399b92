/*
 * Entry point of the libgdx game: it receives the platform services in its constructor and builds
 * everything else in create. The steps in create must run in order, because GameScreen builds
 * MyStage, which reads the preferences loader, the loaded assets, the database and the batch from
 * this object. Frames are rendered only on request. resize keeps the scale factors that GameScreen
 * and the stage use to convert window pixels into the 720 by 1280 world. The ad methods pass
 * interstitial progress on to the stage's loading overlay.
 */
package com.ralvatra.game.Game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ralvatra.game.Controllers.ApplicationBundle;
import com.ralvatra.game.Controllers.Assets;
import com.ralvatra.game.Controllers.MyDatabase;
import com.ralvatra.game.Controllers.PrefsLoader;
import com.ralvatra.game.Interfaces.Interstitial;
import com.ralvatra.game.Interfaces.Magnetometer;
import com.ralvatra.game.Interfaces.Preferences;
import com.ralvatra.game.Interfaces.Sender;
import com.ralvatra.game.Interfaces.View;

public class MyGdxGame extends Game {

    public SpriteBatch batch;
    public GameScreen mGameScreen;
    public MyDatabase DataBase;
    public MyGameEvents GameEvents;
    public Assets assets;
    private Interstitial Interstitial;
    public Magnetometer MG;
    private Preferences Prefs;
    public ApplicationBundle bundle;
    private Sender Sender;
    private PrefsLoader PrefsLoader;
    public View view;
    public int score;

    public MyGdxGame(Magnetometer MG, Preferences Prefs, Sender Sender, ApplicationBundle bundle, Interstitial Interstitial ) {
        this.Interstitial = Interstitial;
        this.MG = MG;
        this.Prefs = Prefs;
        this.Sender = Sender;
        view = bundle.getView();
        this.bundle = bundle;
    }

    public static final float SCREEN_WIDTH = 720;
    public static final float SCREEN_HEIGHT = 1280;
    public static float VIEWPORT_LEFT;
    public static float VIEWPORT_RIGHT;
    /**
     * Converts window pixels to world units vertically; it is set only in resize and stays 0 until
     * the first resize.
     */
    public float aspectRatioHeight;

    /**
     * Acts only when the Interstitial says an ad should be shown: it starts loading and shows the
     * stage's load bar, which also blocks touches on the window table. It needs create to have
     * run, because it uses mGameScreen.
     */
    public void loadAd(){
        if (Interstitial.isShowAd()) {
            Interstitial.loadAd();
            mGameScreen.mActiveStage.showAd(true);
        }
    }

    public void adLoaded(){
        // Clears the show flag, so loadAd does nothing until that flag is set true again.
        Interstitial.setSHowAd(false);
        mGameScreen.mActiveStage.showAd(false);
    }

    public void adFailed(){
        // Only hides the overlay; the show flag stays set, so a later loadAd tries again.
        mGameScreen.mActiveStage.showAd(false);
    }

    public void resume() {
        super.resume();

    }

    @Override
    public void create() {

        PrefsLoader = new PrefsLoader(Prefs);
        score = 0;
        batch = new SpriteBatch();
        DataBase = new MyDatabase();
        GameEvents = new MyGameEvents(DataBase);
        assets = new Assets();
        // Blocks until every queued asset is loaded, because MyStage reads textures from the
        // manager in its constructor.
        assets.getManager().finishLoading();
        mGameScreen = new GameScreen(this);
        setScreen(mGameScreen);
        // From here on, frames are drawn only when rendering is requested or input arrives; the
        // next line asks for the first frame.
        Gdx.graphics.setContinuousRendering(false);
        Gdx.graphics.requestRendering();

    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Example: a 1080 by 2340 window gives aspectRatioHeight 1280/2340 ≈ 0.547, secondaryWidth
        // 1280 × 1080/2340 ≈ 590.8, VIEWPORT_LEFT ≈ 64.6 and VIEWPORT_RIGHT ≈ 655.4. A 1080 by
        // 1920 window gives 0 and 720.
        aspectRatioHeight = SCREEN_HEIGHT / height;
        float aspectRatio = width / (float)height;
        float secondaryWidth = SCREEN_HEIGHT * aspectRatio;
        VIEWPORT_LEFT = (SCREEN_WIDTH - secondaryWidth) / 2;
        VIEWPORT_RIGHT = VIEWPORT_LEFT+ secondaryWidth;
    }

    public void dispose() {
        super.dispose();
        // Game.dispose hides the current screen first; the screen is disposed next, and the batch
        // only after the stage that draws with it.
        mGameScreen.dispose();
        batch.dispose();
        assets.getManager().dispose();

    }

    public Magnetometer getMagnet(){
        return MG;
    }

    public void render() {

        // Passes getRawDeltaTime to the screen instead of the getDeltaTime that Game's own render
        // uses.
        if (screen != null) screen.render(Gdx.graphics.getRawDeltaTime());

    }

    public Preferences getPreferences(){
        return Prefs;
    }

    public Sender getSender(){
        return Sender;
    }

    public PrefsLoader getPrefsLoader(){
        return PrefsLoader;
    }
}
