/*
 * Produces plain AddGoodsCommentImageBean cells for its grid: newBean supplies the empty add cell
 * that the base adapter appends.
 */
package uni.UNI8AB9E0E.fragment.fa_bu;

import android.content.Context;

import uni.UNI8AB9E0E.fragment.post_comment.AddGoodsCommentImageBean;

/**
 * The gallery picture grid of the publish form.
 */
public class AddFaBuSecondAdapter extends AddFaBuImageAdapter<AddGoodsCommentImageBean> {

    public AddFaBuSecondAdapter(Context context) {
        super(context);
    }

    @Override
    AddGoodsCommentImageBean newBean() {
        return new AddGoodsCommentImageBean();
    }
}
