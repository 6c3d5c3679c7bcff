/*
 * Radio button styled as a tab: when checked it shows a primary-colour fill with white text, and
 * when unchecked a bordered background with primary-colour text.
 */
package com.meldavik.savestatus.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.meldavik.savestatus.R;

public class TabRadioBox extends AppCompatRadioButton {

    public TabRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            setBackgroundResource(R.color.colorPrimary);
            setTextColor(getResources().getColor(android.R.color.white));
        } else {
            setBackgroundResource(R.drawable.check_box_border);
            setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Styling is applied before the state change, so toggles made through the radio group also
        // restyle the button.
        super.setChecked(checked);
    }
}
