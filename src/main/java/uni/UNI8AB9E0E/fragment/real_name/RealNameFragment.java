/*
 * Real-name verification screen. The user types a name, ID number and school, picks an education
 * level from a list dialog and a graduation date from a date picker, then taps next. submit checks
 * the five fields and passes them to the presenter. On success, realNameSuccess shows a toast,
 * asks the presenter to refetch and save the member profile, and closes the screen three seconds
 * later from a new thread. The graduation date lives in two forms: the label shown in data and the
 * str_data string that is actually sent.
 */
package uni.UNI8AB9E0E.fragment.real_name;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.HideIMEUtil;
import uni.UNI8AB9E0E.kit.MyDatePickerDialogFragment;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;

public class RealNameFragment extends BaseFragment<RealNamePresenter> implements RealNameView {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.name_id)
    EditText name_id;
    @BindView(R.id.school_name)
    EditText school_name;
    /**
     * Filled only by the choice dialog; its text is sent as the education value.
     */
    @BindView(R.id.education)
    TextView education;
    /**
     * Shows the picked date as a label. submit checks this label for emptiness, but str_data is
     * what gets sent.
     */
    @BindView(R.id.data)
    TextView data;

    @Override
    public int getViewId() {
        // This layout must contain every id bound in RealNameFragment_ViewBinding, or binding
        // throws.
        return R.layout.fragment_register_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // requireNonNull makes a detached fragment fail here at once rather than inside
        // HideIMEUtil.
        HideIMEUtil.wrap(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void initData() {

    }

    @Override
    public RealNamePresenter createPresenter() {
        return new RealNamePresenter(new RealNameModel(), this);
    }

    /**
     * One handler for all four clicks, wired by the binding class through debounced listeners.
     */
    @OnClick({R.id.back, R.id.next, R.id.education, R.id.data})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.data:
                MyDatePickerDialogFragment fragment = new MyDatePickerDialogFragment();
                fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // Both forms are built from the same three ints with no zero padding. For
                        // example, 2020, 6, 5 gives the label 2020年6月5日 and str_data 2020-6-5.
                        data.setText(year + "年" + month + "月" + day + "日");
                        str_data = year + "-" + month + "-" + day;
                    }
                });
                fragment.show(getActivity().getFragmentManager(), "tag");
                break;
            case R.id.education:
                // The four string resources are the offered education levels; the str the callback
                // receives is put on the label as it is.
                DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.register_031, R.string.register_032, R.string.register_033, R.string.register_034}, new DialogUtil.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String str, int position) {
                        education.setText(str);
                    }
                });
                break;
            case R.id.next:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Dash-joined graduation date, set in the same callback as the data label. It stays null until
     * a date is picked, and submit guards against that by checking the label.
     */
    String str_data;

    /**
     * Checks the fields in form order and stops at the first empty one with a toast, so only one
     * prompt shows per tap. Values go to the presenter as they are displayed, except the graduation
     * date, which is sent in its dash-joined form.
     */
    private void submit() {
        if (XEmptyUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showToast("请输入姓名");
            return;
        }
        if (XEmptyUtils.isEmpty(name_id.getText().toString())) {
            ToastUtils.showToast("请输入身份证号");
            return;
        }
        if (XEmptyUtils.isEmpty(school_name.getText().toString())) {
            ToastUtils.showToast("请输入毕业学校");
            return;
        }
        if (XEmptyUtils.isEmpty(education.getText().toString())) {
            ToastUtils.showToast("请选择您的学历");
            return;
        }
        if (XEmptyUtils.isEmpty(data.getText().toString())) {
            ToastUtils.showToast("请选择毕业日期");
            return;
        }
        getPresenter().realName(name.getText().toString(), name_id.getText().toString(), school_name.getText().toString(), education.getText().toString(), str_data);
    }


    @Override
    public void realNameSuccess() {
        ToastUtils.showToast("认证成功");
        // Refetches the user profile and saves it locally, which refreshes stored fields such as
        // is_real.
        getPresenter().orderAndUserinfo();
        // The screen closes about three seconds after the toast, from a new thread; nothing waits
        // for the profile request to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread with a RuntimeException, so finish is then
                    // skipped.
                    throw new RuntimeException(e);
                }
                finish();
            }
        }).start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
