/*
 * Builds one TagView per string in setTags and lays the tags out left to right, wrapping to a new
 * row when a tag would pass the inner width. onMeasure and onLayout walk the children with the
 * same rule and the same 8dp gap between tags and between rows, so the layout positions agree with
 * the measured height. Clicks and long clicks report the tag's index and its string from the list
 * given to setTags.
 */
package uni.UNI8AB9E0E.ui.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uni.UNI8AB9E0E.kit.DPUtils;

/**
 * Tags laid out in rows that wrap; a tap on a tag goes to the OnTagClickListener with its index.
 */
public class TagContainerLayout extends ViewGroup {

    private final int mGap;
    private TagView.OnTagClickListener mListener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = DPUtils.dp2px(getResources(), 8);
    }

    public void setTags(List<String> tags) {
        // The old tags and their listeners are removed; an empty list leaves the container empty.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagView tag = new TagView(getContext(), tags.get(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onTagClick(position, tags.get(position));
                }
            });
            tag.setOnLongClickListener(v -> {
                if (mListener != null) {
                    mListener.onTagLongClick(position, tags.get(position));
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(tag);
        }
    }

    /**
     * position is the index of the tag in the list last given to setTags.
     */
    public void selectTagView(int position) {
        ((TagView) getChildAt(position)).setTagSelected(true);
    }

    public void deselectTagView(int position) {
        ((TagView) getChildAt(position)).setTagSelected(false);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // Because of the x > 0 test, the first tag of a row never wraps, so even a full-width
            // tag is placed. Example with width 300 and tags 120, 120 and 100: x becomes 128, then
            // 256, and the third tag would end at 356, so it starts a new row at y = rowHeight +
            // 8.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the last row's top plus that row's height plus the vertical padding; with
        // no children it is just the padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
                    getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
