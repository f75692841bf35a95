/*
 * Text view that draws its text in Roboto-Regular.ttf loaded from the app assets.
 */
package com.dorvatia.gameboosterturbobooster.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CondensedLight extends TextView {
    /**
     * Each constructor calls init after super, so the font applies whether the view is built in
     * code or inflated from XML.
     */
    public CondensedLight(Context context) {
        super(context);
        init();
    }

    public CondensedLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CondensedLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Loads the typeface anew for each instance; createFromAsset throws if the asset is missing.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
        setTypeface(tf);
    }
}
