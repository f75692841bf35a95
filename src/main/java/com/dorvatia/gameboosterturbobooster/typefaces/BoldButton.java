/*
 * Button that draws its text in RobotoCondensed-Bold.ttf loaded from the app assets.
 */
package com.dorvatia.gameboosterturbobooster.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class BoldButton extends Button {

    /**
     * Each constructor calls init after super, so the font applies whether the button is built in
     * code or inflated from XML.
     */
    public BoldButton(Context context) {
        super(context);
        init();
    }

    public BoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoldButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Loads the typeface anew for each instance; createFromAsset throws if the asset is missing.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "RobotoCondensed-Bold.ttf");
        setTypeface(tf);
    }
}
