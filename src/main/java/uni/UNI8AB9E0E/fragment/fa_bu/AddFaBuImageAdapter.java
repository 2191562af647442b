/*
 * Keeps the picture cells of a publish form grid, capped at MAX, where an empty bean at the end
 * serves as the add cell until nine pictures fill the grid. The constructor seeds that add cell
 * and builds two click listeners shared by every holder, which find their cell through the
 * position stored as the view's tag at bind time. setImageFile fills a cell and appends a fresh
 * add cell while there is room, and removeImage takes a cell out and restores the add cell. Both
 * rebind the whole list so the tags stay current, and subclasses supply the empty bean through
 * newBean.
 */
package uni.UNI8AB9E0E.fragment.fa_bu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.fragment.post_comment.AddGoodsCommentImageBean;
import uni.UNI8AB9E0E.dialog.ImagePreviewDialog;
import uni.UNI8AB9E0E.fragment.post_comment.RefreshAdapter;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.video_util.StringUtil;

/**
 * A picture grid of the publish form: up to MAX pictures; the list ends with an empty bean, the
 * add cell, until it is full. A tap on a picture previews the pictures, on the add cell tells the
 * item click listener.
 */
public abstract class AddFaBuImageAdapter<T extends AddGoodsCommentImageBean> extends RefreshAdapter<T> {
    private static final int MAX = 9;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mDeleteClickListener;
    private DeleteListener deleteListener;

    AddFaBuImageAdapter(Context context) {
        super(context);
        // Seeds the add cell, so a new grid shows just that one cell.
        mList.add(newBean());
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                T bean = mList.get(position);
                if (bean.isEmpty()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                    return;
                }
                // Collects the files of the picture cells, skipping the add cell, and notes the
                // tapped picture's index among them; cells [a, b, add] with b tapped give list [a,
                // b] and count 1.
                List<File> list = new ArrayList<>();
                int count = 0;
                for (T item : mList) {
                    if (!item.isEmpty()) {
                        if (item == bean) {
                            count = list.size();
                        }
                        list.add(item.getFile());
                    }
                }
                ImagePreviewDialog dialog = new ImagePreviewDialog();
                dialog.setImageInfo(list.size(), count, false, new ImagePreviewDialog.ActionListener() {
                    @Override
                    public void loadImage(ImageView imageView, int position) {
                        ImgLoader.display(mContext, list.get(position), imageView);
                    }

                    @Override
                    public String getImageUrl(int position) {
                        return null;
                    }

                    @Override
                    public void onDeleteClick(int position) {
                    }
                });
                // mContext must be a BaseActivity, since the dialog is shown through its fragment
                // manager.
                dialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "ImagePreviewDialog");
            }
        };
        mDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                removeImage(position);
                // The cell is removed before the listener hears of it, so the listener gets the
                // old position of a cell that is already gone.
                deleteListener.onDeleteClick(position);
            }
        };
    }

    /**
     * Takes the cell at position out, as its delete button does, without telling the listener.
     */
    public void removeImage(int position) {
        // A full grid of nine pictures with one removed leaves eight pictures and no empty last
        // cell, so an add cell is appended and the size is back to nine.
        mList.remove(position);
        // a full grid has no add cell: give it one back
        if (mList.isEmpty() || !mList.get(mList.size() - 1).isEmpty()) {
            mList.add(newBean());
        }
        notifyDataSetChanged();
    }

    /**
     * A new empty cell.
     */
    abstract T newBean();

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Puts the picked file in the cell at position; when that was the add cell, a new add cell
     * follows while there is room.
     */
    public void setImageFile(int position, File file) {
        mList.get(position).setFile(file);
        // A fresh add cell comes only when the add cell was just filled and fewer than MAX cells
        // exist: 7 pictures plus the add cell (size 8) filled at 7 grows to 9 with a new add cell,
        // while 8 pictures plus the add cell (size 9) filled at 8 stays at 9, all pictures.
        if (position == mList.size() - 1 && mList.size() < MAX) {
            mList.add(newBean());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_add_goods_comment_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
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
            itemView.setOnClickListener(mOnClickListener);
            mBtnDel.setOnClickListener(mDeleteClickListener);
        }

        void setData(T bean, int position) {
            // The tags carry the bound position for the shared listeners; every change calls
            // notifyDataSetChanged, which rebinds and refreshes them.
            itemView.setTag(position);
            mBtnDel.setTag(position);
            if (bean.isEmpty()) {
                // The add cell is last, so size minus one counts the pictures: three pictures show
                // 3/9.
                mTip.setText(StringUtil.contact(String.valueOf(mList.size() - 1), "/" + MAX));
                mImg.setImageDrawable(null);
                mBtnDel.setVisibility(View.INVISIBLE);
            } else {
                mTip.setText("");
                ImgLoader.display(mContext, bean.getFile(), mImg);
                mBtnDel.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface DeleteListener {
        void onDeleteClick(int position);
    }
}
