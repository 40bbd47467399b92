package com.ralvatra.game.Controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Fonts made once from one TrueType file: at the given size, at 24 px, and at the given size with
 * a dark border.
 */
public class FontController {
    private final int size;
    private final BitmapFont font;
    private final BitmapFont font24;
    private final BitmapFont fontWithBorder;

    public FontController(String fontFile, int size) {
        this.size = size;
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(fontFile));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        font = generator.generateFont(parameter);
        parameter.size = 24;
        font24 = generator.generateFont(parameter);
        // The parameter object is reused, so the size goes back from 24 here; the border set next
        // reaches only the third font because the first two are already made.
        parameter.size = size;
        parameter.borderWidth = 2;
        parameter.borderColor = new Color(0.1f, 0.1f, 0.1f, 1);
        fontWithBorder = generator.generateFont(parameter);
        // The generator is freed once all three fonts are made, and no further font can come from
        // it.
        generator.dispose();
    }

    public BitmapFont getFont() {
        return font;
    }

    public BitmapFont getFont24() {
        return font24;
    }

    public BitmapFont getFontwithborder() {
        return fontWithBorder;
    }

    /**
     * Font scale that shows the font at px pixels, e.g. 24 for a 48 px font gives 0.5.
     */
    public float getDivider(int px) {
        // The division is in float, so a size of 0 gives infinity, or NaN for px 0, rather than an
        // exception.
        return px / (float) size;
    }
}
