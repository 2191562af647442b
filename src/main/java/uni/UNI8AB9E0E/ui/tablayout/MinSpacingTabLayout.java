package uni.UNI8AB9E0E.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A scrollable TabLayout whose tabs are only as wide as their titles.
 */
public class MinSpacingTabLayout extends TabLayout {

    public MinSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }
}
