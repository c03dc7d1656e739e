// Stand-in for crystalrangeseekbar (com.crystal.crystalrangeseekbar, not served by Maven Central):
// a seek bar view for layouts; the callers call none of its members.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CrystalSeekbar extends View {
    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
