/*
 * The constructor that takes an AttributeSet is the one used when the view is inflated from layout
 * XML, as for the titles and list rows. setCustomFont builds a Typeface from the asset path on
 * every call and applies it.
 */
package com.gmail.cjpthoughts.learnlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose typeface can be set from a font file in the assets.
 */
public class TextViewPlus extends TextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomFont(Context context, String assetPath) {
        // Typeface.createFromAsset throws a RuntimeException when the asset is not found, so the
        // path must name a file under assets.
        setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
    }
}
