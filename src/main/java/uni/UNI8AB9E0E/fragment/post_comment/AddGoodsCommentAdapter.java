/*
 * Keeps the cells in one list: image cells first, then the video cell, which always stays last.
 * setImageFile and the delete button keep one empty add cell at the end of the images while fewer
 * than MAX_IMAGES are filled. Each change redraws the whole grid, so the positions captured by the
 * click handlers stay current.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.video_util.StringUtil;

/**
 * The image cells of a comment, then one last cell for its video. An empty image cell is the add
 * cell; filling it adds the next one, up to MAX_IMAGES images.
 */
public class AddGoodsCommentAdapter extends RefreshAdapter<AddGoodsCommentImageBean> {

    private static final int MAX_IMAGES = 3;

    public AddGoodsCommentAdapter(Context context) {
        super(context);
        // Starts as one empty image cell plus the video cell.
        mList.add(new AddGoodsCommentImageBean());
        mList.add(new AddGoodsCommentImageBean());
    }

    /**
     * The chosen video (the file of the last cell), or null.
     */
    public File getVideoFile() {
        return mList.get(mList.size() - 1).getFile();
    }

    public void setImageFile(int position, File file) {
        mList.get(position).setFile(file);
        // images counts the image cells. Setting position 0 on [empty, video] gives images 1; cell
        // 0 is now filled, so an empty cell is inserted before the video: [file, empty, video].
        // Setting the video position adds nothing, and once three image cells exist none is added.
        int images = mList.size() - 1;
        if (position < images && images < MAX_IMAGES && !mList.get(images - 1).isEmpty()) {
            mList.add(images, new AddGoodsCommentImageBean());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_add_goods_comment_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mImg;
        View mBtnDel;
        TextView mTip;

        Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mBtnDel = itemView.findViewById(R.id.btn_del);
            mTip = itemView.findViewById(R.id.tip);
        }

        void setData(AddGoodsCommentImageBean bean, int position) {
            boolean video = position == mList.size() - 1;
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean, position);
                }
            });
            mBtnDel.setOnClickListener(v -> {
                // A removed image leaves an add cell at the end of the images.
                if (video || mList.size() == 2) {
                    // The video cell and a lone image cell are cleared in place, which keeps the
                    // list at its minimum of two cells.
                    bean.setEmpty();
                } else {
                    // Removing b from [a, b, c, video] leaves c filled at size minus 2, so an
                    // empty cell goes back before the video: [a, c, empty, video].
                    mList.remove(position);
                    if (!mList.get(mList.size() - 2).isEmpty()) {
                        mList.add(mList.size() - 1, new AddGoodsCommentImageBean());
                    }
                }
                notifyDataSetChanged();
            });
            if (bean.isEmpty()) {
                mImg.setImageDrawable(null);
                // While one empty cell ends the images, size minus 2 is the number of filled
                // images: [a, empty, video] reads 1/3.
                mTip.setText(video ? "添加视频" : StringUtil.contact(String.valueOf(mList.size() - 2), "/", String.valueOf(MAX_IMAGES)));
                mTip.setVisibility(View.VISIBLE);
                // Empty cells hide the delete button, so a delete always starts from a filled
                // cell.
                mBtnDel.setVisibility(View.INVISIBLE);
            } else {
                ImgLoader.display(mContext, bean.getFile(), mImg);
                mTip.setVisibility(View.GONE);
                mBtnDel.setVisibility(View.VISIBLE);
            }
        }
    }
}
