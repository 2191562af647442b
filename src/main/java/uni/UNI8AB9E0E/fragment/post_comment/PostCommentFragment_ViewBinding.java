/*
 * Binds PostCommentFragment's annotated fields to views in the inflated layout and routes back and
 * submit clicks to its OnClick method. It keeps the two clickable views so that unbind can detach
 * their listeners and clear every bound field.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.RatingBar;

public class PostCommentFragment_ViewBinding implements Unbinder {
    private PostCommentFragment target;

    private View view1352;
    private View view1353;

    /**
     * Each findRequired lookup fails with an exception naming the field or method when the id is
     * missing from the layout.
     */
    public PostCommentFragment_ViewBinding(final PostCommentFragment target, View source) {
        this.target = target;

        View view;
        target.mGoodsThumb = Utils.findRequiredViewAsType(source, R.id.goods_thumb, "field 'mGoodsThumb'", ImageView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
        target.mEditTextTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEditTextTitle'", EditText.class);
        target.mGoodsStar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mGoodsStar'", RatingBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
        view1352 = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double tap does not call submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_comment, "method 'OnClick'");
        view1353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostCommentFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsThumb = null;
        target.mGoodsName = null;
        target.tv_address = null;
        target.mEditText = null;
        target.mEditTextTitle = null;
        target.mGoodsStar = null;
        target.mRecyclerView = null;
        target.titleView = null;

        // Removing the listeners releases their references to the fragment.
        view1352.setOnClickListener(null);
        view1352 = null;
        view1353.setOnClickListener(null);
        view1353 = null;
    }
}
