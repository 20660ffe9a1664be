// Stand-in for the StartApp ad SDK's banner view; not the real library. It shows a plain grey
// strip labelled as an ad.
package com.startapp.android.publish;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        // Fixed text; the real banner requests ads.
        setText("Ad banner (stand-in)");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setPadding(0, 16, 0, 16);
    }
}
