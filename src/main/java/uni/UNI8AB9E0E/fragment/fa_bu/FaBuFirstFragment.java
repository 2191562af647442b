/*
 * Holds the form for publishing a post: a title, content, an activity time and a sign-up time, a
 * people count, a phone number, two choice codes, tags, an address or picked order, and three
 * picture grids. Each picked picture is shown in its grid at once and uploaded through the
 * presenter; the upload callbacks store the returned URLs in imgRep, first_ima_url or imgThirdRep.
 * Tags and a map address arrive as messages on a static Handler that writes static fields, which
 * onResume then draws, while a picked order arrives through EventBus. submit checks the form,
 * joins the URL and tag lists into comma strings and calls postAAPosts or postAddPosts depending
 * on the IsAA argument. faBuSuccess then opens a pay screen or returns home.
 */
package uni.UNI8AB9E0E.fragment.fa_bu;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.select_hobby_sort.SelectHobbySortActivity;
import uni.UNI8AB9E0E.activity.select_play_pay.SelectPlayPayActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.FaBuSuccessBean;
import uni.UNI8AB9E0E.bean.SelectHobbyEvent;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.fragment.map.GDMapFragment;
import uni.UNI8AB9E0E.fragment.post_comment.AddGoodsCommentImageBean;
import uni.UNI8AB9E0E.fragment.post_comment.ItemDecoration;
import uni.UNI8AB9E0E.fragment.select_order.SelectOrderFragment;
import uni.UNI8AB9E0E.interfa.ImageResultCallback;
import uni.UNI8AB9E0E.interfa.OnItemClickListener;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.HideIMEUtil;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;
import uni.UNI8AB9E0E.video_util.MediaUtil;

/**
 * Implements FaBuFirstView so the presenter can report upload results and the publish result back
 * to these callbacks.
 */
public class FaBuFirstFragment extends BaseFragment<FaBuFirstPresenter> implements FaBuFirstView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_main)
    RecyclerView recyclerview_main;
    @BindView(R.id.recyclerView_detail)
    RecyclerView recyclerview_detail;
    @BindView(R.id.tv_select_mark)
    TextView tv_select_mark;
    @BindView(R.id.ll_mark)
    LinearLayout ll_mark;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.send_start)
    TextView send_start;
    @BindView(R.id.play_start)
    TextView play_start;
    @BindView(R.id.et_person_num)
    EditText et_person_num;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_person_type)
    TextView tv_person_type;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_cancel_type)
    TextView tv_cancel_type;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_fa_bu_them)
    EditText et_fa_bu_them;
    @BindView(R.id.tv_et_length)
    TextView tv_et_length;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;


    /**
     * Stays 0 until choosePersonType sets 1, 2 or 3; submit sends it as a string, so "0" goes out
     * if nothing was picked.
     */
    private int person_type;
    /**
     * Same scheme as person_type, set by chooseCancelType.
     */
    private int cancel_type;
    /**
     * URLs of uploaded pictures for the mRecyclerView grid, added in the order uploads finish and
     * removed by cell position on delete.
     */
    public List<String> imgRep = new ArrayList<>();
    /**
     * URLs of uploaded pictures for the detail grid, kept like imgRep.
     */
    public List<String> imgThirdRep = new ArrayList<>();
    /**
     * Static, so it outlives this fragment; set by what == 2 messages on the handler, drawn in
     * onResume and cleared only by the back button.
     */
    private static String address;
    /**
     * Static tag ids, sent joined by getString at submit. Back clears it; otherwise it changes only
     * on the next what == 1 message.
     */
    private static List<String> cart_id = new ArrayList<>();

    /**
     * These three prefixes are set to empty in initView and passed to getString as the start of
     * each joined list.
     */
    private String second_url;
    private String third_url;
    private String cart_url;

    /**
     * Cell last tapped in the mRecyclerView grid; the image callback and upImgFail read it after
     * the picker returns.
     */
    private int mTargetPosition;
    private int mFirstPosition;

    /**
     * Cell last tapped in the detail grid, read by its image callback and upTImgFail.
     */
    private int mThirdPosition;
    private AddFaBuFirstAdapter fAdapter;
    private AddFaBuSecondAdapter mAdapter;

    private AddFaBuThirdAdapter tAdapter;

    private String title;
    private String person_num;

    private String content;

    /**
     * Sign-up time sent by submit; only set when send_start holds a time earlier than the activity
     * time, otherwise it keeps its previous value (null at first).
     */
    private String time;

    /**
     * Set when an order is picked through onSubscribeEvent; only the non-AA submit path sends it.
     */
    private String order_id;
    /**
     * Read from the "IsAA" argument; 1 selects the AA path in initData and submit.
     */
    private int is_AA;

    private String goods_id;
    private String phone_num;

    private Dialog mLoading;

    /**
     * Single URL of the main picture, replaced on each successful upload and set to null on
     * delete.
     */
    private String first_ima_url;
    /**
     * Static list filled by what == 1 messages; onResume rebuilds the tag views from it.
     */
    private static List<SelectHobbyEvent> selectHobbyEventList;

    @Override
    public int getViewId() {
        return R.layout.fragment_fa_bu_first;
    }

    /**
     * Resets the URL lists and prefixes so each new view starts with no uploaded pictures.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        imgRep.clear();
        imgThirdRep.clear();
        cart_url = "";
        second_url = "";
        third_url = "";
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
        HideIMEUtil.wrap(Objects.requireNonNull(getActivity()));

        // Keeps the title length counter in step with the text.
        et_fa_bu_them.addTextChangedListener(mEditText);
        // Needs arguments to be present; Bundle.getInt gives 0 for a missing key, which takes the
        // non-AA branch.
        is_AA = getArguments().getInt("IsAA");
        // In AA mode the address and people count come from the arguments and are locked, and
        // goods_id is kept for postAAPosts.
        if (is_AA == 1) {
            tv_address.setText(getArguments().getString("Address"));
            et_person_num.setText(getArguments().getString("PersonNum"));
            goods_id = getArguments().getString("GoodID");
            tv_pay_type.setText("AA制");
            tv_address.setEnabled(false);
            et_person_num.setEnabled(false);
        } else {
            tv_pay_type.setText("全部承担");
            tv_address.setEnabled(true);
            et_person_num.setEnabled(true);
        }

        // Four-column grid; the same itemDecoration instance is added to all three grids, so
        // spacing changes affect each.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(getActivity(), 0, 15, 0);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new AddFaBuSecondAdapter(getActivity());
        mAdapter.setOnItemClickListener(new OnItemClickListener<AddGoodsCommentImageBean>() {
            @Override
            public void onItemClick(AddGoodsCommentImageBean data, int position) {
                // The position is stored before the picker opens because the result comes back
                // later through mImageResultCallback.
                mTargetPosition = position;
                chooseImage();
            }
        });
        //点击删除
        mAdapter.setOnDeleteListener(new AddFaBuSecondAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the URL at the same index as the cell, so this relies on imgRep order
                // matching the grid order.
                imgRep.remove(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);


        recyclerview_main.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        recyclerview_main.addItemDecoration(itemDecoration);

        fAdapter = new AddFaBuFirstAdapter(getActivity());
        //主图
        fAdapter.setOnItemClickListener(new OnItemClickListener<AddFirstImageBean>() {
            @Override
            public void onItemClick(AddFirstImageBean data, int position) {
                mFirstPosition = position;
                chooseImageMain();
            }
        });
        //点击删除
        fAdapter.setOnDeleteListener(new AddFaBuFirstAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // The main grid maps to one URL, so deleting just clears it and submit then sends
                // null.
                first_ima_url = null;
            }
        });
        recyclerview_main.setAdapter(fAdapter);


        recyclerview_detail.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        recyclerview_detail.addItemDecoration(itemDecoration);
        tAdapter = new AddFaBuThirdAdapter(getActivity());
        //详情
        tAdapter.setOnItemClickListener(new OnItemClickListener<AddThirdImageBean>() {
            @Override
            public void onItemClick(AddThirdImageBean data, int position) {
                mThirdPosition = position;
                chooseImageDetail();
            }
        });
        //点击删除
        tAdapter.setOnDeleteListener(new AddFaBuThirdAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                imgThirdRep.remove(position);
            }
        });
        recyclerview_detail.setAdapter(tAdapter);
    }


    /**
     * Shows an album/camera chooser; num is the string resource id of the picked row, and the
     * image goes to mImageResultCallback. The other two choosers differ only in their callback.
     */
    private void chooseImage() {
        DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.alumb, R.string.camera}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int num) {
                if (num == R.string.camera) {
                    MediaUtil.getImageByCamera(getActivity(), false, mImageResultCallback);
                } else if (num == R.string.alumb) {
                    MediaUtil.getImageByAlumb(getActivity(), false, mImageResultCallback);
                }
            }
        });
    }

    /**
     * Routes the picked image to mainImageResultCallback for the main picture grid.
     */
    private void chooseImageMain() {
        DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.alumb, R.string.camera}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int num) {
                if (num == R.string.camera) {
                    MediaUtil.getImageByCamera(getActivity(), false, mainImageResultCallback);
                } else if (num == R.string.alumb) {
                    MediaUtil.getImageByAlumb(getActivity(), false, mainImageResultCallback);
                }
            }
        });
    }


    /**
     * Routes the picked image to detailImageResultCallback for the detail grid.
     */
    private void chooseImageDetail() {
        DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.alumb, R.string.camera}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int num) {
                if (num == R.string.camera) {
                    MediaUtil.getImageByCamera(getActivity(), false, detailImageResultCallback);
                } else if (num == R.string.alumb) {
                    MediaUtil.getImageByAlumb(getActivity(), false, detailImageResultCallback);
                }
            }
        });
    }
    @Override
    public FaBuFirstPresenter createPresenter() {
        return new FaBuFirstPresenter(new FaBuFirstModel(), this);
    }


    /**
     * On success the file is put into the tapped cell before the upload starts, and the loading
     * dialog covers the upload; the URL joins imgRep only in upImgSuccess. A missing file only
     * shows a toast.
     */
    private ImageResultCallback mImageResultCallback = new ImageResultCallback() {

        @Override
        public void beforeCamera() {
        }

        @Override
        public void onSuccess(File imageFile) {
            if (imageFile != null && imageFile.exists()) {
                if (mAdapter != null) {
                    mAdapter.setImageFile(mTargetPosition, imageFile);
                    getPresenter().upImg(imageFile);
                    showLoading();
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
     * Same flow for the main picture, uploaded by upFirstImg; upFImgSuccess stores the URL.
     */
    private ImageResultCallback mainImageResultCallback = new ImageResultCallback() {

        @Override
        public void beforeCamera() {
        }

        @Override
        public void onSuccess(File imageFile) {
            if (imageFile != null && imageFile.exists()) {
                if (fAdapter != null) {
                    fAdapter.setImageFile(mFirstPosition, imageFile);
                    getPresenter().upFirstImg(imageFile);
                    showLoading();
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
     * Same flow for the detail grid, uploaded by upThirdImg; upTImgSuccess appends the URL.
     */
    private ImageResultCallback detailImageResultCallback = new ImageResultCallback() {

        @Override
        public void beforeCamera() {
        }

        @Override
        public void onSuccess(File imageFile) {
            if (imageFile != null && imageFile.exists()) {
                if (tAdapter != null) {
                    tAdapter.setImageFile(mThirdPosition, imageFile);
                    getPresenter().upThirdImg(imageFile);
                    showLoading();
                }
            } else {
                ToastUtils.showToast("文件不存在");
            }

        }

        @Override
        public void onFailure() {
        }

    };


    BottomSheetDialog bottomSheetDialog;

    /**
     * Maps the three string ids to codes 1 to 3 and shows the chosen label, e.g. fa_bu_053 gives
     * person_type 2; closing the dialog leaves the earlier choice.
     */
    private void choosePersonType() {
        DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.fa_bu_052, R.string.fa_bu_053, R.string.fa_bu_054}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int num) {
                if (num == R.string.fa_bu_052) {
                    person_type = 1;
                    tv_person_type.setText(R.string.fa_bu_052);
                } else if (num == R.string.fa_bu_053) {
                    person_type = 2;
                    tv_person_type.setText(R.string.fa_bu_053);
                } else if (num == R.string.fa_bu_054) {
                    person_type = 3;
                    tv_person_type.setText(R.string.fa_bu_054);
                }
            }
        });
    }

    /**
     * Maps fa_bu_055 to fa_bu_057 to cancel_type 1 to 3 the same way.
     */
    private void chooseCancelType() {
        DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.fa_bu_055, R.string.fa_bu_056, R.string.fa_bu_057}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int num) {
                if (num == R.string.fa_bu_055) {
                    cancel_type = 1;
                    tv_cancel_type.setText(R.string.fa_bu_055);
                } else if (num == R.string.fa_bu_056) {
                    cancel_type = 2;
                    tv_cancel_type.setText(R.string.fa_bu_056);
                } else if (num == R.string.fa_bu_057) {
                    cancel_type = 3;
                    tv_cancel_type.setText(R.string.fa_bu_057);
                }
            }
        });


    }


    /**
     * Runs each time the screen comes back from the tag or map screens, so it redraws from the
     * static fields.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!XEmptyUtils.isEmpty(selectHobbyEventList)) {
            ll_mark.setVisibility(View.VISIBLE);
            tv_select_mark.setVisibility(View.GONE);
            // Clearing first stops the tags from being added again on every resume.
            ll_mark.removeAllViews();
            for (int i = 0; i < selectHobbyEventList.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.details_textview_play, null);
                TextView tv_label = linearLayout.findViewById(R.id.tv_label);
                // Each tag is shown as its name with a leading "#".
                tv_label.setText("#" + selectHobbyEventList.get(i).getName());
                ll_mark.addView(linearLayout);
            }
        } else {
            ll_mark.setVisibility(View.GONE);
            tv_select_mark.setVisibility(View.VISIBLE);
        }
        if (!XEmptyUtils.isEmpty(address)) {
            tv_select_address.setText(address);
        } else {
            tv_select_address.setHint(R.string.fa_bu_005);
        }
    }


    /**
     * One handler for all clickable views in the form.
     */
    @OnClick({R.id.back, R.id.tv_person_type, R.id.tv_cancel_type, R.id.tv_address, R.id.play_start, R.id.send_start, R.id.ll_mark, R.id.tv_select_mark, R.id.tv_select_address, R.id.next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Tags, tag ids and address are static, so back resets them; otherwise the next
                // open of this screen would show them again.
                selectHobbyEventList = new ArrayList<>();
                cart_id.clear();
                address = null;
                finish();
                break;
            case R.id.tv_person_type:
                choosePersonType();
                break;
            case R.id.tv_cancel_type:
                chooseCancelType();
                break;
            case R.id.tv_address:
                // The chosen order comes back through onSubscribeEvent, which fills tv_address and
                // order_id.
                WtoolBarFragmentActivity.createFragment(getActivity(), SelectOrderFragment.class);
                break;
            case R.id.play_start:
                setTime(play_start);
                break;
            case R.id.send_start:
                setTime(send_start);
                break;
            case R.id.ll_mark:
            case R.id.tv_select_mark:
                WtoolBarFragmentActivity.createFragment(getActivity(), SelectHobbySortActivity.class);
                break;
            case R.id.tv_select_address:
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GDMapFragment.class);
                break;
            case R.id.next:
                submit();
                break;
        }
    }


    /**
     * Opens a picker showing all six fields and writes the pick into tv as "yyyy-MM-dd HH:mm:ss";
     * submit parses both time fields with the same pattern, so the two must stay equal.
     */
    private void setTime(TextView tv) {
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("FaBuFirstFragment", "onTimeSelect: " + date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format1 = format.format(date);
                tv.setText(format1);
            }
        };
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), listener)
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setLineSpacingMultiplier(2.0F)
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();


    }

    String str_start_M, str_start_D, str_start_h, str_start_m;
    int startYear, startMonth, startDay, startHour, startMinute;
    /**
     * Checks the address and activity time by comparing the shown text with its placeholder text,
     * so these literals must match the layout's starting text.
     */
    private void submit() {
        if (tv_address.getText().toString().equals("请选择活动地点")) {
            ToastUtils.showToast("请您选择活动地点");
        } else if (play_start.getText().toString().equals("点击选择")) {
            ToastUtils.showToast("请您选择活动时间");
        } else {
            String start = play_start.getText().toString();
            // Each field is copied only when not empty, so clearing a field after an earlier
            // submit leaves its old value in place.
            if (!XEmptyUtils.isEmpty(et_fa_bu_them.getText().toString())) {
                title = et_fa_bu_them.getText().toString().trim();
            }
            if (!XEmptyUtils.isEmpty(et_person_num.getText().toString())) {
                person_num = et_person_num.getText().toString().trim();
            }
            if (!XEmptyUtils.isEmpty(phone.getText().toString())) {
                phone_num = phone.getText().toString().trim();
            }

            if (!XEmptyUtils.isEmpty(et_content.getText().toString())) {
                content = et_content.getText().toString().trim();
            }
            // The sign-up time is optional; when set it must be strictly earlier than the start,
            // so equal times are rejected and nothing is sent.
            if (!send_start.getText().toString().equals("点击选择")) {

                String baoming_time = send_start.getText().toString();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date_start = format.parse(start);
                    Date date_baoming = format.parse(baoming_time);
                    boolean before = date_baoming.before(date_start);
                    if (before) {
                        time = baoming_time;

                    } else {
                        ToastUtils.showToast("报名时间必须小于活动时间!");
                        return;
                    }
                } catch (ParseException e) {
                    // Both strings come from setTime in the same pattern, so a parse failure ends
                    // the app with this exception.
                    throw new RuntimeException(e);
                }
            }
            Log.e("FaBuFirstFragment", "submit: "+order_id );
            // The AA path sends goods_id and leaves out person_num and order_id; the other path
            // sends person_num and order_id.
            if (is_AA == 1) {
                getPresenter().postAAPosts(title, content, getString(second_url, imgRep), getString(cart_url, cart_id), start,
                        time, String.valueOf(cancel_type), String.valueOf(person_type), first_ima_url, getString(third_url, imgThirdRep), goods_id, phone_num);
            } else {
                getPresenter().postAddPosts(title, content, getString(second_url, imgRep), getString(cart_url, cart_id), start,
                        time, person_num, String.valueOf(cancel_type), String.valueOf(person_type), first_ima_url, getString(third_url, imgThirdRep), order_id, phone_num);
            }
        }
    }

    /**
     * Appends the list items to target with commas between them and none at the end, e.g. "" with
     * [a, b, c] gives "a,b,c"; an empty list returns target as it is.
     */
    private String getString(String target, List<String> list) {
        String str = target;
        for (int i = 0; i < list.size(); i++) {
            str += list.get(i);
            if (i < list.size() - 1) {
                str += ",";
            }
        }
        return str;
    }


    TextWatcher mEditText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current title length over 50, e.g. "12/50".
            tv_et_length.setText(et_fa_bu_them.getText().length() + "/50");
        }
    };

    /**
     * Gives other screens the static handler that fills the tag list and the address.
     */
    public static Handler getHandler() {

        return handler;
    }
    /**
     * Built when the class loads, so it uses that thread's Looper, and it writes static fields
     * because no fragment instance is at hand.
     */
    private static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what == 1 carries a JSON string of tags; the list is parsed and cart_id rebuilt from
            // each tag id. what == 2 carries the address string, and any other what is ignored.
            if (msg.what == 1) {

                selectHobbyEventList = FastjsonUtils.toList((String) msg.obj, SelectHobbyEvent.class);

                cart_id.clear();
                for (int i = 0; i < selectHobbyEventList.size(); i++) {
                    cart_id.add(selectHobbyEventList.get(i).getId());
                }
                return true;
            }
            if (msg.what == 2) {
                address = (String) msg.obj;

            }
            return false;
        }
    });

    /**
     * The dialog is built once and reused, and shown only if hidden so repeated calls don't stack.
     */
    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "上传中");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Delivered on the main thread because it changes views; setting tv_address also lets submit's
     * address check pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectOrderEvent event) {
        //选中的订单
        order_id = event.selectOrderBean.getId();
        tv_address.setText(event.selectOrderBean.getAddress());

    }

    /**
     * Turns an object into pretty-printed JSON for logging; null gives an empty string.
     */
    public static String formatJson(Object object) {
        if (object == null) {
            return "";
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        return gson.toJson(object);
    }

    @Override
    public void upImgSuccess(UpFileBean upFileBean) {
        // URLs are stored in the order uploads finish, and the dialog is closed once each upload
        // returns.
        imgRep.add(upFileBean.getUrl());
        hideLoading();
        Log.e("FaBuFirstFragment", "upImgSuccess: " + formatJson(imgRep));
    }

    @Override
    public void upFImgSuccess(UpFileBean upFileBean) {
        // A new main picture URL replaces the previous one.
        first_ima_url = upFileBean.getUrl();
        hideLoading();
    }

    @Override
    public void upTImgSuccess(UpFileBean upFileBean) {
        imgThirdRep.add(upFileBean.getUrl());
        hideLoading();
    }

    @Override
    public void upImgFail() {
        // Uploads run one at a time behind the loading dialog, so the picked cell is still
        // mTargetPosition. Taking it out keeps the grid's pictures and imgRep in step.
        mAdapter.removeImage(mTargetPosition);
        hideLoading();
    }

    /**
     * Does for the detail grid what upImgFail does, using mThirdPosition.
     */
    @Override
    public void upTImgFail() {
        tAdapter.removeImage(mThirdPosition);
        hideLoading();
    }

    @Override
    public void faBuSuccess(FaBuSuccessBean faBuSuccessBean) {
        // isPay 2 opens the pay screen with the order id and price; any other value counts as a
        // finished publish.
        if (faBuSuccessBean.getIsPay() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("ORDERID", faBuSuccessBean.getOrderId());
            bundle.putString("price", String.valueOf(faBuSuccessBean.getPrice()));
            bundle.putInt("Pay", 1);
            bundle.putInt("JoinTypesOf", 1);
            bundle.putInt("IsWXPay", 1);
            goIntent(SelectPlayPayActivity.class, bundle);
        } else {
            ToastUtils.showToast("发布成功！");

            // A background thread waits two seconds so the toast can be seen, then posts
            // "home_cat" as sticky so HomeActivity receives it even if it subscribes after the
            // post, and leaves this screen.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    EventBus.getDefault().postSticky("home_cat");
                    goIntent(HomeActivity.class);
                    finish();
                }
            }).start();
        }
    }
}
