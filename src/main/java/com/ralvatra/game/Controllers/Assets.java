/*
 * Queues the game's textures and one texture atlas on a single AssetManager as soon as an Assets
 * object is built. Queuing loads nothing yet, so MyGdxGame.create calls finishLoading on
 * getManager before any screen reads from it, and it disposes the manager at shutdown.
 */
package com.ralvatra.game.Controllers;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
    private final AssetManager assetManager = new AssetManager();

    public Assets() {
        // Each key is a file path, and a later get must use the exact same string; for example,
        // MyStage reads "black.9.png" as a Texture.
        assetManager.load("rate.png", Texture.class);
        assetManager.load("black.9.png", Texture.class);
        assetManager.load("loadpack.atlas", TextureAtlas.class);
        assetManager.load("line.png", Texture.class);
        assetManager.load("DarkPanelBorder.png", Texture.class);
        assetManager.load("LightPanelBorder.png", Texture.class);
        assetManager.load("DarkPanel.9.png", Texture.class);
        assetManager.load("LightPanel.9.png", Texture.class);
        assetManager.load("WindowBack.png", Texture.class);
        assetManager.load("ShopButton.png", Texture.class);
        assetManager.load("tabbutton.png", Texture.class);
        assetManager.load("startbuttonOff.png", Texture.class);
        assetManager.load("startbuttonOn.png", Texture.class);
        assetManager.load("BlockItem.9.png", Texture.class);
        assetManager.load("calibrateButtonTrue.png", Texture.class);
        assetManager.load("SliderBkgd.png", Texture.class);
        assetManager.load("SliderKnob.png", Texture.class);
        assetManager.load("CursorDrawable.png", Texture.class);
        assetManager.load("CursorDrawable2.png", Texture.class);
        assetManager.load("kryak.png", Texture.class);
    }

    /**
     * Returns the shared manager itself, so every caller sees the same loaded assets, and
     * disposing it frees them all.
     */
    public AssetManager getManager() {
        return assetManager;
    }

}
