/*
 * A padded, centred text tag whose look follows its selected state: setTagSelected switches the
 * background and the text colour together, and the constructor starts the tag unselected.
 */
package uni.UNI8AB9E0E.ui.tagview;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.DPUtils;

/**
 * One tag of a TagContainerLayout; a selected tag shows in the primary colour.
 */
public class TagView extends AppCompatTextView {

    /**
     * Callbacks of a tag container; TagContainerLayout reports taps through onTagClick and long
     * presses through onTagLongClick.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        int h = DPUtils.dp2px(getResources(), 12), v = DPUtils.dp2px(getResources(), 5);
        setPadding(h, v, h, v);
        setTagSelected(false);
    }

    void setTagSelected(boolean selected) {
        // setSelected keeps the view's selected state in step with the colours.
        setSelected(selected);
        setBackgroundResource(selected ? R.color.colorPrimary : R.color.colorBg);
        setTextColor(getResources().getColor(selected ? R.color.white : R.color.colorBlack));
    }
}
