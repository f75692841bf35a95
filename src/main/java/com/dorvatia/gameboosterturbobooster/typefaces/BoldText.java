/*
 * Text view that draws its text in RobotoCondensed-Bold.ttf loaded from the app assets.
 */
package com.dorvatia.gameboosterturbobooster.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldText extends TextView {

    /**
     * Each constructor calls init after super, so the font applies whether the view is built in
     * code or inflated from XML.
     */
    public BoldText(Context context) {
        super(context);
        init();
    }

    public BoldText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoldText(Context context, AttributeSet attrs, int defStyle) {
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
