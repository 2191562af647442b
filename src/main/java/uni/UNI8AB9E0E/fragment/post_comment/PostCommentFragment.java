/*
 * Collects a product review (title, text, star score, picked images and an optional video) and
 * publishes it through PostCommentPresenter. initData fills the goods header from the fragment
 * arguments, may resolve the current city and area, and sets up the grid adapter: its last slot
 * opens the video picker and the other slots open the image picker. On submit, the fields are
 * checked and the files are uploaded one request at a time, each reply starting the next one
 * through upImgSuccess. The video uploads after the images, and pubComment then posts one
 * CommentGoodsListBean as JSON with the order id and coordinates. imgRep, upImgNum, mHasVideoCover
 * and uploadList are shared between these steps and are reset at the start of each upload run.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weioule.explainpermissionsutil.Callback;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.CommentGoodsListBean;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.bean.UploadBean;
import uni.UNI8AB9E0E.interfa.ActivityResultCallback;
import uni.UNI8AB9E0E.interfa.ImageResultCallback;
import uni.UNI8AB9E0E.interfa.OnItemClickListener;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.RatingBar;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.ActivityResultUtil;
import uni.UNI8AB9E0E.video_util.ChooseVideoActivity;
import uni.UNI8AB9E0E.video_util.DialogUtil;
import uni.UNI8AB9E0E.video_util.MediaUtil;

public class PostCommentFragment extends BaseFragment<PostCommentPresenter> implements PostCommentView {

    @BindView(R.id.goods_thumb)
    ImageView mGoodsThumb;

    @BindView(R.id.goods_name)
    TextView mGoodsName;

    @BindView(R.id.tv_address)
    TextView tv_address;


    @BindView(R.id.edit_content)
    EditText mEditText;

    @BindView(R.id.edit_title)
    EditText mEditTextTitle;

    @BindView(R.id.rating_bar)
    RatingBar mGoodsStar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.titleView)
    TextView titleView;


    /**
     * Holds the picked files; the last adapter position is the video slot and every position
     * before it is an image slot.
     */
    private AddGoodsCommentAdapter mAdapter;
    /**
     * Records which image slot was tapped, so the asynchronous image callback writes its file into
     * that same slot.
     */
    private int mTargetPosition;

    private Dialog mLoading;

    /**
     * Snapshot of the adapter list taken by submit for validation.
     */
    private List<AddGoodsCommentImageBean> imgList;
    private String mContentVal;
    /**
     * Set by upVideoSuccess and read by pubComment when a video file is present.
     */
    private String video_url;
    /**
     * Queue built by uploadFile; upImgSuccess indexes into it with upImgNum to send the next file.
     */
    List<UploadBean> uploadList;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
    }

    @Override
    public void initData() {
        // Reads GoodsPic and GoodsName from the arguments bundle, so the fragment must be created
        // with arguments or getArguments() is null here.
        ImgLoader.display(getActivity(), getArguments().getString("GoodsPic"), mGoodsThumb);
        mGoodsName.setText(getArguments().getString("GoodsName"));
        titleView.setText(R.string.post_comment_007);
        GDLocationUtil.init(getActivity());
        // Location is requested only when fine location is already granted; nothing prompts for it
        // here, and otherwise tv_address keeps its layout text.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation location) {
                    // Only when AppUtils.ding is false does a fix overwrite the shared
                    // AppUtils.LNG and LAT that pubComment later sends, and set the label to the
                    // city followed by the area.
                    if (!AppUtils.ding) {
                        AppUtils.LNG = location.getLongitude();
                        AppUtils.LAT = location.getLatitude();
                        Log.e("GDLocationUtil", "result: " + GDLocationUtil.getCity());
                        String sss = GDLocationUtil.getCity() + GDLocationUtil.getArea();
                        tv_address.setText(sss);
                    }

                }
            });

        }

        // Four columns, laid out vertically, not reversed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4, GridLayoutManager.VERTICAL,false));
        ItemDecoration itemDecoration=new ItemDecoration(getActivity(),0,15,0);
        // The decoration only adds item offsets and draws nothing.
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new AddGoodsCommentAdapter(getActivity());
        mAdapter.setOnItemClickListener(new OnItemClickListener<AddGoodsCommentImageBean>() {
            @Override
            public void onItemClick(AddGoodsCommentImageBean commentImageBean, int position) {
                mTargetPosition = position;
                // With four items, position 3 opens the video picker and positions 0 to 2 open the
                // image picker.
                if (position == mAdapter.getItemCount() - 1) {
                    chooseVideo();
                } else {
                    chooseImage();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public PostCommentPresenter createPresenter() {
        return new PostCommentPresenter(new PostCommentModel(), this);
    }

    /**
     * 选择图片
     */
    private void chooseImage() {
        // The options are identified by their string resource ids, and the callback compares
        // against those same ids.
        DialogUtil.showStringArrayDialog(getActivity(),new Integer[]{R.string.alumb, R.string.camera}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int id) {
                if (id == R.string.camera) {//相机
                    MediaUtil.getImageByCamera(getActivity(), false, mImageResultCallback);
                } else if (id == R.string.alumb) {//相册
                    MediaUtil.getImageByAlumb(getActivity(), false, mImageResultCallback);
                }
            }

        });
    }

    /**
     * Shared by the camera and album paths; beforeCamera and onFailure do nothing, so a cancelled
     * or failed pick leaves the slot unchanged.
     */
    private ImageResultCallback mImageResultCallback = new ImageResultCallback() {
        @Override
        public void beforeCamera() {

        }
        @Override
        public void onSuccess(File imageFile) {
            // A missing or null file is not stored; a toast is shown instead.
            if (imageFile != null && imageFile.exists()) {
                if (mAdapter != null) {
                    mAdapter.setImageFile(mTargetPosition, imageFile);
                }
            } else {
                ToastUtils.showToast("文件不存在");
            }
        }

        @Override
        public void onFailure() {

        }
    };
    /**
     * Both storage permissions are explained and requested together. If both are already granted,
     * ChooseVideoActivity opens directly; otherwise it opens from the permission callback. Either
     * way the returned videoPath extra goes into the last slot.
     */
    private void chooseVideo() {
        ArrayList<ExplainBean> explainBeans = new ArrayList<>();
        ExplainBean explainBeanSOTRAGE = new ExplainBean("读取存储内容", "我们想要访问您手机中的视频，以供您选择上传视频;",
                Manifest.permission.READ_EXTERNAL_STORAGE);
        explainBeans.add(explainBeanSOTRAGE);
        ExplainBean explainBeanWRITE_STORAGE = new ExplainBean("写入存储内容", "我们想要您手机中的存储权限，用于录制视频后保存到您的手机中;",
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        explainBeans.add(explainBeanWRITE_STORAGE);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(getActivity(), ChooseVideoActivity.class);
            // 需要接收返回结果
            ActivityResultUtil.startActivityForResult(getActivity(), intent,new
                    ActivityResultCallback() {
                        @Override
                        public void onSuccess(Intent data) {
                            String videoPath = data.getStringExtra("videoPath");
                            // An empty or absent path leaves the video slot as it was.
                            if (!TextUtils.isEmpty(videoPath) && mAdapter != null) {
                                mAdapter.setImageFile(mAdapter.getItemCount() - 1, new File(videoPath));
                            }
                        }
                    });


        } else {
            ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, explainBeans, new Callback<Boolean>() {
                @Override
                public void onCallback(Boolean aBoolean) {
                    Log.e("PostCommentFragment", "onAllGranted: ");
                    Intent intent = new Intent(getActivity(), ChooseVideoActivity.class);
                    // 需要接收返回结果
                    ActivityResultUtil.startActivityForResult(getActivity(), intent,new
                            ActivityResultCallback() {
                                @Override
                                public void onSuccess(Intent data) {
                                    String videoPath = data.getStringExtra("videoPath");
                                    if (!TextUtils.isEmpty(videoPath) && mAdapter != null) {
                                        mAdapter.setImageFile(mAdapter.getItemCount() - 1, new File(videoPath));
                                    }
                                }
                            });
                }
            });
        }
    }


    /**
     * Called through the debounced listeners set up in PostCommentFragment_ViewBinding.
     */
    @OnClick({R.id.btn_back, R.id.submit_comment})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://标题栏-退出
                finish();
                break;
            case R.id.submit_comment://提交评论
                submit();
                break;
        }
    }


    @Override
    public void showLoading() {
        // The dialog is created once and reused; showing it only when hidden keeps repeated calls
        // during the upload chain from stacking dialogs.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "发布中");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already dismissed, which lets
        // onDestroy call it unconditionally.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    //提交评论
    public void submit() {
        imgList = mAdapter.getList();
        mContentVal = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mEditTextTitle.getText().toString().trim())) {
            ToastUtils.showToast("请填写评价标题");
            return;
        }
        if (TextUtils.isEmpty(mContentVal)) {
            ToastUtils.showToast("请填写评价内容");
            return;
        }
        // Only the first adapter item is checked, so submission stops when that item reports
        // isEmpty() even if later slots hold files.
        if (imgList.get(0).isEmpty()) {
            ToastUtils.showToast("请上传图片");
            return;
        } else {
            uploadFile();
        }

    }

    /**
     * Builds uploadList with the video cover first (if a video exists), then every image slot.
     * Each file goes up as a separate request once the one before has replied, and upImgSuccess
     * counts replies against uploadList.size(). Example: a video plus two images gives 3 image
     * uploads, then one video upload.
     */
    private void uploadFile() {
        // Resetting here makes a repeated submit count replies from zero against the new queue
        // instead of stale totals.
        imgRep.clear();
        upImgNum = 0;
        mHasVideoCover = false;
        showLoading();
        uploadList = new ArrayList<>();
        //首先获取到封面图，封面图相当于第一张图片
        File file_v = mAdapter.getVideoFile();//视频文件
        if (file_v != null && file_v.exists()) {
            // The cover is the video's first frame, written as a JPEG next to the video file.
            File file = createVideoCoverImage(file_v.getAbsolutePath());
            // If cover creation fails or yields an empty file, mHasVideoCover stays false and
            // pubComment sends an empty video_thumb.
            if (file != null && file.length() > 0 && file.exists()) {
                UploadBean uploadBean = new UploadBean(file);
                uploadList.add(uploadBean);
                mHasVideoCover = true;
            }
        }
        List<AddGoodsCommentImageBean> files = mAdapter.getList();
        // size - 1 leaves out the last slot, which holds the video; with four items the loop reads
        // indices 0 to 2.
        int size = files.size()-1;
        for (int i = 0; i < size; i++) {
            File file = files.get(i).getFile();
            if (file != null && file.exists()) {
                UploadBean uploadBean = new UploadBean(file);
                uploadList.add(uploadBean);
            }
        }
        // If nothing was queued, nothing is uploaded, even when a video is present, and the
        // loading dialog is closed.
        if (uploadList.size() > 0) {
            // Files go up one at a time so replies arrive in queue order.
            getPresenter().upImg(uploadList.get(0).getOriginFile());
        } else {
            hideLoading();
            ToastUtils.showToast("文件不存在");
        }
    }

    /**
     * Upload URLs in reply order; when a cover was queued, its URL is first.
     */
    public List<String> imgRep = new ArrayList<>();
    /**
     * Number of image replies received in the current run.
     */
    private int upImgNum = 0;
    /**
     * Whether uploadFile queued a video cover as the first upload.
     */
    private boolean mHasVideoCover;

    //提交评价
    private void pubComment() {
        // Builds a one-element list holding a single CommentGoodsListBean for this product.
        List<CommentGoodsListBean> goods = new ArrayList();
        goods.clear();
        CommentGoodsListBean commentGoodsListBean = new CommentGoodsListBean();
        if (!XEmptyUtils.isEmpty(getArguments().getString("GoodID"))) {
            // GoodID must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            commentGoodsListBean.setGoods_id(Integer.parseInt(getArguments().getString("GoodID")));

        }
        if (!XEmptyUtils.isEmpty(mGoodsStar.getFillCount())) {
            commentGoodsListBean.setScore(mGoodsStar.getFillCount());
        }
        commentGoodsListBean.setTitle(mEditTextTitle.getText().toString().trim());
        commentGoodsListBean.setContent(mEditText.getText().toString().trim());
        if (!XEmptyUtils.isEmpty(getArguments().getString("ORDERID"))) {
            commentGoodsListBean.setOrder_detail_id(getArguments().getString("ORDERID"));
        }

        // Video fields are filled only when the video file still exists at publish time; otherwise
        // both are sent as empty strings.
        if (mAdapter.getVideoFile() != null && mAdapter.getVideoFile().exists()) {
            // The first returned URL is used as the video thumbnail when uploadFile queued the
            // cover first.
            commentGoodsListBean.setVideo_thumb(mHasVideoCover ? imgRep.get(0) : "");
            commentGoodsListBean.setVideo_url(video_url);
        } else {
            commentGoodsListBean.setVideo_thumb( "");
            commentGoodsListBean.setVideo_url( "");
        }
        // The list is imgRep as a whole, so when a cover was uploaded its URL is also the first
        // entry here.
        commentGoodsListBean.setUploaded_pic_list(imgRep);
        commentGoodsListBean.setGoods_pic(getArguments().getString("GoodsPic"));
        goods.add(commentGoodsListBean);
        String order = getArguments().getString("ORDERID");
        Log.e("pubComment", "pubComment: "+ GDLocationUtil.getAddress() );
        Log.e("pubComment", "pubComment: " + order + "lat" + AppUtils.LAT + "lon" + AppUtils.LNG +GDLocationUtil.getAddress() );
        // This Fastjson string is only logged; the payload actually posted is the Gson output from
        // formatJson.
        String json = FastjsonUtils.toString(goods);
        Log.e("pubComment", "pubComment: " + json);
        String goodsStrs = formatJson(goods);
        // Coordinates go as String.valueOf of the shared AppUtils values, and the address is
        // whatever tv_address currently shows.
        getPresenter().postComment(order, String.valueOf(AppUtils.LAT),
                String.valueOf(AppUtils.LNG), tv_address.getText().toString(), goodsStrs);
    }

    /**
     * Returns an empty string for null; otherwise pretty-printed Gson JSON with line breaks and
     * indentation.
     */
    public static String formatJson(Object item) {
        if (item == null) return "";
        final GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        final Gson gson = builder.create();
        return gson.toJson(item);
    }

    /**
     * Returns the JPEG file, or null when the frame cannot be read. On a write failure it still
     * returns the file, and uploadFile's length and existence checks keep an empty or missing
     * cover out of the queue.
     */
    private File createVideoCoverImage(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (retriever != null) {
                // release() declares IOException from API 29 on
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap == null) {
            return null;
        }
        // For example, /v/a.mp4 becomes /v/a.jpg. A path without .mp4 is unchanged, so /v/a.mov
        // becomes /v/a.mov.jpg instead of overwriting the video.
        String videoCoverPath = videoPath.replace(".mp4", ".jpg");
        if (videoCoverPath.equals(videoPath)) {
            videoCoverPath = videoPath + ".jpg";
        }
        FileOutputStream out = null;
        File f = new File(videoCoverPath);
        try {
            out = new FileOutputStream(f);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap != null) {
            // The bitmap is recycled once it has been written, since nothing else uses it.
            bitmap.recycle();
        }
        return f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing loading dialog when the fragment is destroyed mid-upload.
        hideLoading();
    }

    @Override
    public void upImgSuccess(UpFileBean upFileBean) {
        // URLs are appended in the order replies arrive, which matches the queue because only one
        // request is outstanding at a time.
        imgRep.add(upFileBean.getUrl());
        upImgNum = upImgNum + 1;
        // Each reply sends the next queued file. The reply that brings the count to
        // uploadList.size() starts the video upload, so it runs only after all images are done.
        if (upImgNum < uploadList.size()) {
            getPresenter().upImg(uploadList.get(upImgNum).getOriginFile());
        } else if (upImgNum == uploadList.size()) {
            if (mAdapter.getVideoFile() != null && mAdapter.getVideoFile().exists()) {
                File videoFile   = mAdapter.getVideoFile();
                getPresenter().upVideo(videoFile);
            } else {
                pubComment();
            }

        }
    }

    @Override
    public void upVideoSuccess(UpFileBean upFileBean) {
        // The video URL is kept for pubComment, which runs right after.
        video_url = upFileBean.getUrl();
        pubComment();
    }

    @Override
    public void upSuccess() {
        hideLoading();
        ToastUtils.showToast("发布成功");
        // Closes the screen three seconds after the success toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                finish();
            }
        }).start();

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_post_comment;
    }
}
