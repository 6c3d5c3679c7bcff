/*
 * Image view that is always as tall as it is wide, using the width the normal measure pass
 * produced.
 */
package com.meldavik.savestatus.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width is measured then set as the height too
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Calling super first fills getMeasuredWidth(); e.g. a 320 px wide cell also gets a 320 px
        // height, whatever the image's aspect.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
