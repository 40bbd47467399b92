package com.ralvatra.game.UI.Utils;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * libGDX's TextField under the project's name.
 */
public class SUZZ_TextField extends TextField {
    /**
     * This adds nothing: the text and style go straight to TextField.
     */
    public SUZZ_TextField(String text, TextFieldStyle style) {
        super(text, style);
    }
}
