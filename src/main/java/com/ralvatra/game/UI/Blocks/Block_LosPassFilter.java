/*
 * Lays out a bordered low-pass filter panel: two labelled sliders ranged 1 to 99, a combined
 * slider, a switch and a caption row. It matches the BlockItem layout but uses the plain font and
 * a 25-pixel left margin. The two sliders are gathered into an array handed to the bottom
 * SliderWithTextField with the value 1. The switch is kept in a field so isActive can report its
 * state to callers.
 */
package com.ralvatra.game.UI.Blocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralvatra.game.Game.MyStage;
import com.ralvatra.game.UI.Buttons.SwitchButton;
import com.ralvatra.game.UI.Utils.SliderWithTextField;
import com.ralvatra.game.UI.Utils.TableWithTexturedBkgd;

public class Block_LosPassFilter extends TableWithTexturedBkgd {
    private Slider[] sliders = new Slider[2];
    /**
     * Kept as a field because isActive reads its state after construction.
     */
    private SwitchButton Button;

    private Table Left;
    private Table Right;
    public Block_LosPassFilter(MyStage Stage, float Width, float Height){

        super(Stage.getManager().get("BlockItem.9.png"),4,4,4,4, Stage.getManager().get("kryak.png"));
        this.setSize(Width,Height);
        Left = new Table();
        Right = new Table();

        final Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFont(), new Color(1,1,1,1));
        Left.add(new Label("LowPass filter", style)).align(Align.left);

        Left.row().padTop(10f);

        // The range here is 1 to 99, not the 0 to 100 used by the other panels.
        SliderWithTextField Temp = new SliderWithTextField(Stage,364,16,"Magnetometer",1,99);
        sliders[0] = Temp.getSld();
        Left.add(Temp).padTop(20f);

        Left.row();

        SliderWithTextField Temp1 = new SliderWithTextField(Stage,364,16,"Accelerometer",1,99);
        sliders[1] = Temp1.getSld();

        Left.add(Temp1).padTop(15f);
        Left.row();
        // The combined control uses the same 1-99 range and receives both sliders already stored
        // at indexes 0 and 1.
        Left.add(new SliderWithTextField(Stage,400,20, 1,99, sliders,1)).padTop(45f).align(Align.left);



        Right.add(new Image(new Texture(Gdx.files.internal("BlockItemLine.png"))));

        // The string passed here labels the switch that isActive reports on.
        Button  = new SwitchButton(Stage,"LowPassFilter");
        Right.add(Button).align(Align.top).padLeft(15f).padTop(30f);

        this.align(Align.left);
        this.add(Left).padLeft(25).align(Align.top | Align.left).expandY().padTop(10);
        this.add(Right).expandY().align(Align.top).padLeft(15f);
        this.row();

        Label label = new Label("Balances metrics, but increases response time", style);
        label.setFontScale(0.5f);
        // padLeft(25) lines the caption up with the left column, and colspan(2) spans it under the
        // switch as well.
        this.add(label).colspan(2).padLeft(25).padBottom(30);

    }

    /**
     * Reads the switch's public isActive field at call time, so the result follows the latest
     * toggle.
     */
    public boolean isActive() {
        return Button.isActive;
    }
}
