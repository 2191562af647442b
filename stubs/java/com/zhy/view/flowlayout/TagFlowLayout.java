// Stand-in for flowlayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout of
// the adapter's tags; a click checks or unchecks a tag and reports the set of checked positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private OnSelectListener mOnSelectListener;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView box = new TagView(getContext());
            // The tag's own margins and size go to its box; the tag fills the box.
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams boxLp;
            if (lp instanceof MarginLayoutParams) {
                boxLp = new MarginLayoutParams((MarginLayoutParams) lp);
            } else if (lp != null) {
                boxLp = new MarginLayoutParams(lp);
            } else {
                boxLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int m = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                boxLp.setMargins(m, m, m, m);
            }
            tag.setDuplicateParentStateEnabled(true);
            box.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(box, boxLp);
            final int position = i;
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(box, position);
                }
            });
        }
    }

    private void toggle(TagView box, int position) {
        // Unlike the library, a click here only toggles the box and reports the checked set; it
        // does not call the adapter's onSelected or unSelected hooks, and it does not apply a
        // maximum selection count.
        box.toggle();
        if (box.isChecked()) {
            mSelectedView.add(position);
        } else {
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}
