// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// that this library calls, no network.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the ad's icon once NativeBannerAd.registerViewForInteraction names it.
 */
public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
