/*
 * Hosts one MyStage on a fixed 720 by 1280 world and keeps focused input fields above the
 * on-screen keyboard. The constructor builds the camera, viewport and stage on the game's shared
 * SpriteBatch, makes the stage the input processor, and registers a size listener on the platform
 * View. When the visible height shrinks and the focused actor lies near or below the new bottom
 * edge, the listener slides the stage up by the lost height in world units and stores that amount
 * in paddingByKeyboard. The next size change slides it back by that amount. render clears the
 * screen to dark grey, then updates and draws the stage.
 */
package com.ralvatra.game.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ralvatra.game.Interfaces.SizeChangeListener;

public class GameScreen extends ScreenAdapter {

    private SpriteBatch batch;
    private OrthographicCamera mCamera;
    private Viewport mViewport;

    public MyStage mActiveStage;

    public GameScreen(final MyGdxGame game) {

        batch = game.batch;
        mCamera = new OrthographicCamera();
        // StretchViewport scales the 720 by 1280 world to fill the window, so a different window
        // shape distorts the picture rather than adding bars.
        mViewport = new StretchViewport(MyGdxGame.SCREEN_WIDTH, MyGdxGame.SCREEN_HEIGHT, mCamera);
        mActiveStage = new MyStage(mViewport, batch, game);
        Gdx.input.setInputProcessor(mActiveStage);

        game.view.addListener(new SizeChangeListener() {
            @Override
            public void onSizeChange(float width, float height, float oldHeight) {

                Gdx.app.log("INFO", "Visible area: " + width + "   " + height + "   " + oldHeight);
                Gdx.app.log("INFO", "Stage area: " + mActiveStage.getWidth() + "   " + mActiveStage.getHeight());

                // Zero means the stage is at rest, so this change is treated as the keyboard
                // opening; any other value means it is closing.
                if (mActiveStage.paddingByKeyboard == 0f) {
                    if (mActiveStage.getFocused() != null) {
                        Vector2 screenCoord = mActiveStage.stageToScreenCoordinates(mActiveStage.getFocused().localToStageCoordinates(new Vector2(0, 0)));
                        // Screen y grows downward, so this is true when the focused actor's origin
                        // sits within 50 pixels of the new visible bottom, or below it.
                        if (height - 50 < screenCoord.y) {
                            mActiveStage.addAction(Actions.moveBy(0, (oldHeight - height) * game.aspectRatioHeight, 0.08f)); //(oldHeight - height) added by keyboard to stage height in pixels. So we need to move stage by that height to keep actor with focus visible
                            mActiveStage.setFocused(null);
                            // aspectRatioHeight comes from MyGdxGame.resize; on a 1920-pixel-tall
                            // window it is 1280/1920, so a keyboard taking 720 pixels gives a
                            // shift of 480 world units.
                            mActiveStage.paddingByKeyboard = (oldHeight - height) * game.aspectRatioHeight;
                        }
                    }
                } else {
                    // Undoes exactly the shift recorded when the stage was lifted, whatever the
                    // new heights are.
                    mActiveStage.addAction(Actions.moveBy(0, -mActiveStage.paddingByKeyboard, 0.05f));
                    mActiveStage.setFocused(null);
                    mActiveStage.paddingByKeyboard = 0f;
                }

            }
        });

    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        mCamera.update();

        Gdx.gl.glClearColor(0.25490198f, 0.25490198f, 0.25490198f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        mActiveStage.act(delta);
        mActiveStage.draw();

    }

    @Override
    public void resize(int width, int height) {
    }


    @Override
    public void pause() {

    }


    @Override
    public void resume() {
    }


    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // The stage was built on the game's batch, so disposing it here leaves that batch for
        // MyGdxGame.dispose to free.
        mActiveStage.dispose();
    }

}
