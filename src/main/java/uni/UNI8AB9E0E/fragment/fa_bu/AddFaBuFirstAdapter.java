/*
 * Backs a grid for choosing a post image, built on RefreshAdapter's mList. The constructor seeds
 * one empty bean that acts as the add slot. Tapping an empty item forwards to
 * mOnItemClickListener; tapping a filled one opens ImagePreviewDialog over all filled files,
 * starting at the tapped one. Deleting empties the bean and removes it when it is not the last
 * item, then notifies the DeleteListener. Both click listeners read the item position from view
 * tags written in Vh.setData. The video fields are only stored and returned for callers.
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
import uni.UNI8AB9E0E.dialog.ImagePreviewDialog;
import uni.UNI8AB9E0E.fragment.post_comment.RefreshAdapter;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.video_util.StringUtil;

public class AddFaBuFirstAdapter extends RefreshAdapter<AddFirstImageBean> {
    private String mVideoUrl;//视频路径
    private String mVideoImgUrl;//视频截图路径
    private File mVideoFile;//选择的视频的file
    private String mTipString;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mDeleteClickListener;
    /**
     * Must be set through setOnDeleteListener before a removable item is deleted; the delete
     * handler calls it without a null check.
     */
    private AddFaBuFirstAdapter.DeleteListener deleteListener;

    public AddFaBuFirstAdapter(Context context) {
        super(context);
        mList.add(new AddFirstImageBean());
        mTipString = "\u6dfb\u52a0\u56fe\u7247";
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position written by Vh.setData at the last bind.
                int position = (int) v.getTag();
                AddFirstImageBean bean = mList.get(position);
                if (bean.isEmpty()) {
                    //说明没有添加图片,就是添加图片的布局
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                } else {
                    //图片预览
                    List<Object> list = new ArrayList<>();
                    // count becomes the tapped bean's index among filled beans only. For example,
                    // with filled, empty, filled and the third tapped, list gets two files and
                    // count is 1.
                    int count = 0;
                    for (int i = 0, size = mList.size(); i < size; i++) {
                        AddFirstImageBean bean1 = mList.get(i);
                        if (!bean1.isEmpty()) {
                            if (bean == bean1) {
                                count = list.size();
                            }
                            list.add(bean1.getFile());
                        }
                    }
                    if (list.size() > 0) {
                        ImagePreviewDialog dialog = new ImagePreviewDialog();
                        dialog.setImageInfo(list.size(), count, false, new ImagePreviewDialog.ActionListener() {
                            @Override
                            public void loadImage(ImageView imageView, int position) {
                                    // Positions index the file list built above, so loading goes
                                    // by File and getImageUrl returns null.
                                    ImgLoader.display(mContext, (File) list.get(position), imageView);
                            }

                            @Override
                            public String getImageUrl(int position) {
                                return null;
                            }

                            @Override
                            public void onDeleteClick(int position) {

                            }

                        });
                        // mContext must be a BaseActivity, or this cast throws ClassCastException.
                        dialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "ImagePreviewDialog");
                    }
                }
            }
        };
        mDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                AddFirstImageBean bean = mList.get(position);
                // The bean is emptied first, so when it is not removed, the else branch rebinds it
                // as an empty add slot.
                bean.setEmpty();
                // Removal needs more than one item and a tapped item that is not last. For
                // example, deleting position 0 of [filled, empty] leaves [empty]. Deleting the
                // last item only empties it in place.
                if (mList.size() > 1 &&      //说明有图片 或 有视频
                        position < mList.size() - 1    //布局不为+号布局
                ) {
                    mList.remove(position);
                    deleteListener.onDeleteClick(position);

                    //只有一个条目了，肯定是+号条目， 不用操作
                    int lastPosition = mList.size();
                    //必须大于1才能操作
                    if (lastPosition > 1) {
                        //判断最后一个条目
                        if (!mList.get(lastPosition - 1).isEmpty()) {
                            //如果最后一个条目不是空的，就是要添加一个空的实体类，方便界面显示+号按钮
                            mList.add(lastPosition, new AddFirstImageBean());
                        }
                    }

                    // A full refresh is needed because removal shifts later positions, and every
                    // position tag must be rebound.
                    notifyDataSetChanged();
                } else {
                    notifyItemChanged(position);
                }
            }
        };

    }
    public void setOnDeleteListener(AddFaBuFirstAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    //获取选择的视频file
    public File getVideoFile() {
        return mVideoFile;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return mVideoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        mVideoImgUrl = videoImgUrl;
    }

    /**
     * Stores the picked file in the bean at position and rebinds all items; the list size stays
     * the same, so the filled bean keeps its place.
     */
    public void setImageFile(int position, File file) {
        mList.get(position).setFile(file);
        int lastPosition = mList.size();
        if (position != lastPosition) {
            if (lastPosition < 1) {
                mList.add(lastPosition, new AddFirstImageBean());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is an ImageVh, so the cast to Vh in onBindViewHolder holds.
        return new ImageVh(mInflater.inflate(R.layout.item_add_goods_comment_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mImg;
        View mBtnDel;

        public Vh(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mBtnDel = itemView.findViewById(R.id.btn_del);
            itemView.setOnClickListener(mOnClickListener);
            mBtnDel.setOnClickListener(mDeleteClickListener);
        }

        void setData(AddFirstImageBean bean, int position) {
            itemView.setTag(position);
            mBtnDel.setTag(position);
        }
    }

    class ImageVh extends Vh {
        TextView mTip;

        public ImageVh(View itemView) {
            super(itemView);
            mTip = (TextView) itemView.findViewById(R.id.tip);
        }

        @Override
        void setData(AddFirstImageBean bean, int position) {
            super.setData(bean, position);
            // An empty bean after the first shows a count of size minus one over 1; for example,
            // [filled, empty] reads 1/1. Otherwise mTipString is shown.
            if (position > 0 && bean.isEmpty()) {
                mTip.setText(StringUtil.contact(String.valueOf(mList.size() - 1), "/1"));

            } else {
                mTip.setText(mTipString);
            }
            // Filled beans show the delete button. Empty ones hide it as INVISIBLE, which keeps
            // its space, and clear the image left by an earlier bind of the recycled holder.
            if (!bean.isEmpty()) {
                if (bean.getFile() != null){
                    ImgLoader.display(mContext, bean.getFile(), mImg);
                }
                if (mBtnDel.getVisibility() != View.VISIBLE) {
                    mBtnDel.setVisibility(View.VISIBLE);
                }
            } else {
                mImg.setImageDrawable(null);
                if (mBtnDel.getVisibility() == View.VISIBLE) {
                    mBtnDel.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public interface DeleteListener{

        void onDeleteClick( final int position);
    }
}
