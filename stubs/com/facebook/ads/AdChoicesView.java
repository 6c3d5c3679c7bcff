/*
 * Stand-in for the Audience Network SDK's AdChoicesView: an empty view for a loaded ad, which the
 * stand-in manager never gives.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    /**
     * Ignores both arguments and draws nothing; the SDK's view shows the AdChoices icon for the
     * ad.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
