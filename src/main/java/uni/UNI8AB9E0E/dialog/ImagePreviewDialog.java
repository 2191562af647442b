/*
 * Shows a paged, full-screen preview of images, built entirely in code with no layout file. The
 * caller first passes the image count, start page, delete flag and listener to setImageInfo, and
 * only then shows the dialog. onCreateView uses those fields to build a ViewPager whose pages ask
 * the listener to fill each ImageView. A text index at the top shows the page number, and an
 * optional delete button reports the current page before closing.
 */
package uni.UNI8AB9E0E.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Full-screen preview of a set of images, paged; the listener loads each image, and deletes the
 * shown one when a delete button is asked for.
 */
public class ImagePreviewDialog extends DialogFragment {

    public interface ActionListener {
        void loadImage(ImageView imageView, int position);

        String getImageUrl(int position);

        void onDeleteClick(int position);
    }

    private int mCount;
    private int mStartPosition;
    private boolean mShowDelete;
    private ActionListener mActionListener;

    /**
     * Must run before show(), since onCreateView reads these fields. They live only in fields, not
     * in the fragment's arguments, so if the system re-creates the dialog they come back as 0,
     * false and null.
     */
    public void setImageInfo(int count, int startPosition, boolean showDelete, ActionListener actionListener) {
        mCount = count;
        mStartPosition = startPosition;
        mShowDelete = showDelete;
        mActionListener = actionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the platform's black full-screen theme without a title bar, so the pager fills the
        // whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(requireContext());
        TextView index = new TextView(requireContext());
        index.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count comes straight from setImageInfo. With a count of 0 the pager is
                // empty and the index reads "1/0".
                return mCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, so this identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Tapping any image closes the preview.
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView);
                // With no listener the page is added but left blank.
                if (mActionListener != null) {
                    mActionListener.loadImage(imageView, position);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The index is 1-based: page position 2 of 5 shows "3/5".
                index.setText((position + 1) + "/" + mCount);
            }
        });
        // false jumps to the start page without a scroll animation. When the start position is 0
        // the page does not change, so no selection event fires; that is why the next line sets
        // the index text directly.
        pager.setCurrentItem(mStartPosition, false);
        index.setText((mStartPosition + 1) + "/" + mCount);
        root.addView(pager);
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // The delete button exists only when the caller asked for it. Otherwise onDeleteClick is
        // never reached from this dialog.
        if (mShowDelete) {
            TextView delete = new TextView(requireContext());
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setOnClickListener(v -> {
                if (mActionListener != null) {
                    // Passes the page currently shown, which is an index into the caller's image
                    // set, then dismisses the dialog whether or not a listener exists.
                    mActionListener.onDeleteClick(pager.getCurrentItem());
                }
                dismiss();
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return root;
    }
}
