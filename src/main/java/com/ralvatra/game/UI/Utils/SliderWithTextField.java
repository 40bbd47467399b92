/*
 * Builds a horizontal integer slider, optionally with a title row above it and a digits-only text
 * field beside it, and keeps the two in step. The named constructor links the slider to one of
 * five stored settings chosen by Name: init() loads the saved value, and every later change writes
 * the integer value back through the stage's preferences. The other constructor builds the bare
 * slider and copies its value into a set of related sliders. Both constructors set every field
 * init() reads before calling it.
 */
package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvatra.game.Game.MyStage;

public class SliderWithTextField extends Table {
    private Slider sld;
    private float width, height;
    private float min, max;
    private MyStage Stage;
    /**
     * Only the ten ASCII digits pass the field's filter, so no sign or decimal point can be typed.
     */
    private char[] accepted = new char[]{'0','1','2','3','4','5','6','7','8','9'};
    private String Name;
    private Label Title;

    private TextField TF;


    public Slider getSld() {
        return sld;
    }

    /**
     * Name is empty and Title and TF stay null, so init() adds neither and reads no stored value.
     * relatedSliders must be non-null because the listener loops over it on every change.
     */
    public SliderWithTextField(MyStage Stage, float width, float height, float min, float max, final Slider[] relatedSliders, float def){
        super();
        this.width  = width;
        this.height = height;
        this.min = min;
        this.max = max;
        this.Stage = Stage;
        Name = "";
        align(Align.top|Align.left);
        init();
        ChangeListener change = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                for(Slider i:relatedSliders) i.setValue( sld.getValue());

             };
        };
        sld.addListener(change);
    }

    public SliderWithTextField(final MyStage Stage, float width, float height, final String Name, float min, float max){
        super();
        this.width  = width;
        this.height = height;
        this.min = min;
        this.max = max;
        this.Name = Name;
        this.Stage = Stage;

        Label.LabelStyle style = new Label.LabelStyle(Stage.FontController.getFont(), new Color(1,1,1,1));
        Title = new Label(Name, style);
        Title.setFontScale(Stage.FontController.getDivider(28));

        align(Align.top|Align.left);

        Texture imgTexture = Stage.getManager().get("CursorDrawable.png");
        // All borders 0 make each drawable tile its whole texture as the middle.
        TiledNinePatchDrawable Drawable = new TiledNinePatchDrawable(imgTexture,0,0,0,0);

        Texture imgTexture2 = Stage.getManager().get("CursorDrawable2.png");
        TiledNinePatchDrawable Drawable2 = new TiledNinePatchDrawable(imgTexture2,0,0,0,0);

        // The style takes the cursor, selection and background drawables in that order, so
        // Drawable2 serves as both cursor and selection and Drawable as the background.
        TextField.TextFieldStyle stl = new TextField.TextFieldStyle(Stage.FontController.getFont24() , new Color(1,1,1,1), Drawable2,Drawable2,Drawable);
        TF = new TextField("",stl) {
            protected InputListener createInputListener () { return new TextFieldClickListener() {
                public boolean keyTyped (InputEvent event, char character) {
                    boolean res = super.keyTyped(event, character);
                    String text = TF.getText();
                    // Example: with the slider at 10 on a 1 to 50 range, typing 7 sets it to 7,
                    // and typing 5 next makes 75. The slider clamps that to 50, and its change
                    // listener then rewrites the field to 50. An emptied field reads as 0 and
                    // clamps to min.
                    if(text.equals("")) text = "0";
                    // Only digits reach here through the filter; read as a float, a very long entry
                    // can't overflow, and the slider clamps it to its range.
                    if(res)sld.setValue(Float.parseFloat(text));
                    return res;
                }

              };}
        };
        TF.addListener(new FocusListener () {
            @Override
                public boolean handle(Event event){
                    boolean handled;
                    // The toString() of an InputEvent is its type name. The listed types pass
                    // through unhandled, and any other event makes its target the stage's focused
                    // actor and is reported as handled.
                    if(event.toString().equals("mouseMoved")||event.toString().equals("exit")||event.toString().equals("enter")||event.toString().equals("keyDown")||event.toString().equals("touchUp")){
                        handled = false;
                    }
                    else{
                        Stage.setFocused(event.getTarget());
                        handled = true;
                    }
                    return handled;
                }

        });

        TF.setTextFieldFilter(new TextField.TextFieldFilter() {
            @Override
            public boolean acceptChar(TextField textField, char c) {
                boolean found = false;
                for(char i:accepted) if (i == c)  {found = true; break;}
                return found;
            }
        });

        // init() runs last so it finds Title and TF already set and lays them out.
        init();

    }

    public void init(){
        Texture textureBkgd = Stage.getManager().get("SliderBkgd.png");
        NinePatch ninePatch = new NinePatch(textureBkgd, 2, 2, 2, 2);
        NinePatchDrawable bkgd = new NinePatchDrawable(ninePatch);

        Texture textureKnob = Stage.getManager().get("SliderKnob.png");
        TextureRegionDrawable knob = new TextureRegionDrawable(new TextureRegion(textureKnob));

        Slider.SliderStyle style2 = new Slider.SliderStyle(bkgd,knob);
        sld = new Slider(1,50,1,false,style2);

        if(Title!=null) {
            // The title spans the slider and field columns, and row() starts the next row for
            // them.
            this.add(Title).colspan(2).align(Align.left).padLeft(20);
            row();
        }

        sld = new Slider(min,max,1,false,style2);

        InputListener stopTouchDown = new InputListener () {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Stopping the event keeps ancestors of the slider from receiving the touch down.
                event.stop();
                return false;
            }
        };
        sld.addListener(stopTouchDown);

        this.add(sld).width(width).height(height).padTop(15);
        if(TF != null) {
            // The field column is 55 wide with no top padding, while the slider has 15 above it.
            this.add(TF).width(55).padLeft(15).padTop(0);

            ChangeListener change = new ChangeListener() {
                @Override
                public void changed (ChangeEvent event, Actor actor) {
                    // Writes the integer part, so 12.0 shows as 12, and only when the field
                    // doesn't already show it; the value is then passed on to setPreferences().
                    if(!TF.getText().equals(Integer.toString((int)sld.getValue()))) TF.setText(Integer.toString((int)sld.getValue()));
                    setPreferences();

                }
            };
            sld.addListener(change);

        }

        // The change listener is attached before this point, so a loaded value that differs from
        // min also fills the field and is written back. Any other name leaves the slider at min.
        if(Name.equals("Magnetometer"))
            sld.setValue(Stage.getPrefsLoader().getInteger("LPFilter_Mag2"));
        else if(Name.equals("Accelerometer"))
            sld.setValue(Stage.getPrefsLoader().getInteger("LPFilter_Acc2"));
        else if(Name.equals("Yaw"))
            sld.setValue(Stage.getPrefsLoader().getInteger("Sensetivity_Yaw"));
        else if(Name.equals("Pitch"))
            sld.setValue(Stage.getPrefsLoader().getInteger("Sensetivity_Pitch"));
        else if(Name.equals("Roll"))
            sld.setValue(Stage.getPrefsLoader().getInteger("Sensetivity_Roll"));
        pack();
    }



    /**
     * Values are truncated to int before storing. It uses the same five names as init(), but
     * through setter methods rather than keys.
     */
    private void setPreferences(){
        if(Name.equals("Magnetometer"))
            Stage.getPreferences().setLPFilter_Mag((int) sld.getValue());
        else if(Name.equals("Accelerometer"))
            Stage.getPreferences().setLPFilter_Acc((int) sld.getValue());
        else if(Name.equals("Yaw"))
            Stage.getPreferences().setSensetivity_Yaw((int) sld.getValue());
        else if(Name.equals("Pitch"))
            Stage.getPreferences().setSensetivity_Pitch((int) sld.getValue());
        else if(Name.equals("Roll"))
            Stage.getPreferences().setSensetivity_Roll((int) sld.getValue());
    }

    /**
     * The slider clamps val to its range and notifies its listeners when the value changes.
     */
    public void setValue(int val){
        sld.setValue(val);
    }

}
