/*
 * Lays out a bordered sensitivity panel with three labelled sliders for yaw, pitch and roll, each
 * ranged 0 to 100 and 480 wide. Below them is a wider combined slider that receives all three
 * sliders and the value 50. A right-hand table holds a divider image and a switch. The left column
 * is added with expandX and expandY and aligned top-left, so it takes the spare space.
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

public class Block_Sensetive extends TableWithTexturedBkgd {
    /**
     * One slot per axis: 0 yaw, 1 pitch, 2 roll, filled in that order below.
     */
    private Slider[] sliders = new Slider[3];

    private Table Left;
    private Table Right;
    public Block_Sensetive(MyStage Stage, float Width, float Height){

        super(Stage.getManager().get("BlockItem.9.png"),4,4,4,4, Stage.getManager().get("kryak.png"));
        this.setSize(Width,Height);
        Left = new Table();
        Right = new Table();

        final Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFontwithborder(), new Color(1,1,1,1));
        Left.add(new Label("Sensitivity", style)).align(Align.left);

        Left.row();

        SliderWithTextField Temp = new SliderWithTextField(Stage,480,16,"Yaw",0,100);
        sliders[0] = Temp.getSld();
        Left.add(Temp);

        Left.row();

        SliderWithTextField Temp1 = new SliderWithTextField(Stage,480,16,"Pitch",0,100);
        sliders[1] = Temp1.getSld();

        Left.add(Temp1).padTop(15f);
        Left.row();

        // Stored at index 2 so that, with indexes 0 and 1, the array is full before the combined
        // control receives it.
        SliderWithTextField Temp2 = new SliderWithTextField(Stage,480,16,"Roll",0,100);
        sliders[2] = Temp2.getSld();

        Left.add(Temp2).padTop(15f);



        Left.row();
        // This is wider than the axis sliders at 555, nudged right by 5, and receives the full
        // three-slider array and the value 50.
        Left.add(new SliderWithTextField(Stage,555,20,0,100, sliders,50)).padTop(45f).padLeft(5f).align(Align.left);



        Right.add(new Image(new Texture(Gdx.files.internal("BlockItemLine.png"))));

        Right.add(new SwitchButton(Stage,"LowPassFilter")).align(Align.top).padLeft(15f).padTop(30f);

        this.align(Align.left);
        this.add(Left).padLeft(25).align(Align.top | Align.left).expandY().expandX().padTop(10);



    }


}
