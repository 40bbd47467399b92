/*
 * Lays out a bordered settings panel with a low-pass heading, two labelled 0-100 sliders, a
 * combined slider, a switch and a caption row. The left column stacks the heading and sliders. The
 * right column holds a divider image and a switch labelled "A". The two individual sliders are
 * collected in an array and handed to the bottom SliderWithTextField along with the value 1.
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

public class BlockItem extends TableWithTexturedBkgd {
    /**
     * Sized for the two sliders collected below. The combined slider receives this array.
     */
    private Slider[] sliders = new Slider[2];

    private Table Left;
    private Table Right;
    public BlockItem(MyStage Stage, float Width, float Height){

        // kryak.png is created here straight from an internal file, unlike the nine-patch, which
        // comes from the asset manager.
        super(Stage.getManager().get("BlockItem.9.png"),4,4,4,4, new Texture(Gdx.files.internal("kryak.png")));
        this.setSize(Width,Height);
        Left = new Table();
        Right = new Table();

        final Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFontwithborder(), new Color(1,1,1,1));
        Left.add(new Label("LowPass filter", style)).align(Align.left);

        Left.row();

        SliderWithTextField Temp = new SliderWithTextField(Stage,364,16,"Magnetometer",0,100);
        sliders[0] = Temp.getSld();
        Left.add(Temp);

        Left.row();

        SliderWithTextField Temp1 = new SliderWithTextField(Stage,364,16,"Accelerometer",0,100);
        sliders[1] = Temp1.getSld();

        Left.add(Temp1).padTop(15f);
        Left.row();
        // This control gets no title, uses the same 0-100 range, and receives the sliders array
        // already filled at indexes 0 and 1.
        Left.add(new SliderWithTextField(Stage,400,20,0,100, sliders,1)).padTop(45f).align(Align.left);



        Right.add(new Image(new Texture(Gdx.files.internal("BlockItemLine.png"))));
        Right.add(new SwitchButton(Stage,"A")).align(Align.top).padLeft(15f).padTop(30f);


        this.align(Align.left);
        // expandY with top-left alignment keeps the left column at the top while the row takes the
        // spare height.
        this.add(Left).padLeft(65).align(Align.top | Align.left).expandY().padTop(10);
        this.add(Right).expandY().align(Align.top).padLeft(15f);
        this.row();


        Label label = new Label("Balances metrics, but increases response time", style);
        label.setFontScale(0.5f);
        // colspan(2) stretches the caption under both columns, and padLeft(65) lines it up with
        // the left column.
        this.add(label).colspan(2).padLeft(65).padBottom(30);

    }

}
