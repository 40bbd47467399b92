/*
 * Builds a panel with two text fields for a network address and a port, fills them from saved
 * preferences, and returns their current text through getAddress and getPort. Both fields share
 * one style built from two tiled drawables loaded through the asset manager. Each field has a
 * listener that hands most events to the stage's setFocused with the event target and marks them
 * handled. Pointer moves, enter, exit, key-down and touch-up events are passed on untouched.
 */
package com.ralvatra.game.UI.Blocks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.Align;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.UI.Utils.SUZZ_TextField;
import com.ralvatra.game.UI.Utils.TableWithTexturedBkgd;
import com.ralvatra.game.UI.Utils.TiledNinePatchDrawable;

public class Block_IP extends TableWithTexturedBkgd {
    private Slider[] sliders = new Slider[3];
    private SUZZ_TextField Address;
    private SUZZ_TextField Port;


    private Table Left;
    private Table Right;
    public Block_IP(final MyStage Stage, float Width, float Height){

        super(Stage.getManager().get("BlockItem.9.png"),4,4,4,4, Stage.getManager().get("kryak.png"));
        this.setSize(Width,Height);
        Left = new Table();

        final Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFontwithborder(), new Color(1,1,1,1));

        Left.add(new Label("Address", style)).align(Align.top | Align.left);

        Texture imgTexture = Stage.getManager().get("CursorDrawable.png");
        TiledNinePatchDrawable Drawable = new TiledNinePatchDrawable(imgTexture, 0, 0, 0, 0);
        Texture texture = Stage.getManager().get("CursorDrawable2.png");
        TiledNinePatchDrawable Drawable2 = new TiledNinePatchDrawable(texture, 0, 0, 0, 0);

        SUZZ_TextField.TextFieldStyle  stl = new SUZZ_TextField.TextFieldStyle (Stage.FontController.getFont(),  new Color(1, 1, 1, 1) ,Drawable2,Drawable2,Drawable);
        // This initial text is replaced by the saved Address once the listeners are attached.
        Address = new SUZZ_TextField("127.0.0.1",stl);


        Address.addListener(new FocusListener() {
            @Override
            public boolean handle(Event event) {
                // Overriding handle replaces FocusListener's own dispatch, so this check sees
                // every event reaching the field. An InputEvent's toString is its type name, so an
                // unlisted type such as touchDown moves focus to the target.
                if (event.toString().equals("mouseMoved") || event.toString().equals("exit") || event.toString().equals("enter") || event.toString().equals("keyDown") || event.toString().equals("touchUp")){
                    return false;
                }
                else{
                    Stage.setFocused(event.getTarget());
                    // Returning true marks the event handled, so listeners after this one treat it
                    // as consumed.
                    return true;
                }

            }
        });

        Port = new SUZZ_TextField("4545",stl);

        // The port field gets the same filter, so tapping either field makes it the stage's
        // focused target.
        Port.addListener(new FocusListener() {
            @Override
            public boolean handle(Event event) {
                if (event.toString().equals("mouseMoved") || event.toString().equals("exit") || event.toString().equals("enter") || event.toString().equals("keyDown") || event.toString().equals("touchUp")){
                    return false;
                }
                else{
                    Stage.setFocused(event.getTarget());
                    return true;
                }

            }
        });
        // The saved values overwrite the defaults, so the constructor arguments only show until
        // this point.
        Address.setText(Stage.getPrefsLoader().getString("Address"));
        Port.setText(Stage.getPrefsLoader().getString("Port"));

        Left.row();
        // Both fields share one row, 400 and 150 wide, with 20 of padding between them.
        Left.add(Address).padTop(20f).height(60f).width(400f);
        Left.add(Port).padTop(20f).padLeft(20f).height(60f).width(150f);

        this.align(Align.left);
        Left.align(Align.left);
        this.add(Left).padLeft(25).align(Align.top | Align.left).expandY().expandX().padTop(10);

    }


    /**
     * Returns whatever text is typed at call time, with no check of its format.
     */
    public String getAddress(){
        return Address.getText();
    }
    public String getPort(){
        return Port.getText();
    }


}
