/*
 * The constructor builds five fixed-size star ImageViews. All of them are redrawn from one shared
 * fill count whenever any star is tapped, and getFillCount reports that count.
 */
package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import uni.UNI8AB9E0E.R;

/**
 * A row of five stars; tapping a star fills it and the ones before it.
 */
public class RatingBar extends LinearLayout {

    private static final int COUNT = 5;
    /**
     * Starts at the full count, so a new bar shows every star filled and reports 5 until tapped.
     */
    private int mFillCount = COUNT;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = DPUtils.dp2px(getResources(), 28);
        for (int i = 0; i < COUNT; i++) {
            ImageView star = new ImageView(context);
            // Captured per star: tapping the third star sets the count to 3, which fills stars 0
            // to 2.
            final int fill = i + 1;
            star.setOnClickListener(v -> {
                mFillCount = fill;
                showStars();
            });
            addView(star, new LayoutParams(size, size));
        }
        showStars();
    }

    private void showStars() {
        for (int i = 0; i < COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mFillCount ? R.mipmap.ic_red_start : R.mipmap.ic_un_red_start);
        }
    }

    public int getFillCount() {
        return mFillCount;
    }
}
