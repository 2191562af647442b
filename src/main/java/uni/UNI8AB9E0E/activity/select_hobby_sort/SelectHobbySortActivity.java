/*
 * Shows server-provided hobby tags as selectable labels and hands the chosen ones to a handler
 * owned by FaBuFirstFragment. initData starts the fetch through the presenter and takes that
 * handler. The list arrives later in getHobby, which installs the tag adapter and a select
 * listener that keeps lists in step with the selection. Pressing next sends lists as JSON in a
 * message with what set to 1, then calls finish.
 */
package uni.UNI8AB9E0E.activity.select_hobby_sort;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.SelectHobbyBean;
import uni.UNI8AB9E0E.bean.SelectHobbyEvent;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class SelectHobbySortActivity extends BaseFragment<SelectHobbySortPresenter> implements SelectHobbySortView {

    private HashMap<String, List<String>> stringHashMap = new HashMap<>();
    @BindView(R.id.tabLayout_man)
    TagFlowLayout tabLayoutMan;
    /**
     * Current selection as id and name pairs, rebuilt on every select event.
     */
    private List<SelectHobbyEvent> lists = new ArrayList<>();
    /**
     * Assigned in initData; the next button sends through it, so initData must have run first.
     */
    Handler handler;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

    }
    @Override
    public SelectHobbySortPresenter createPresenter() {
        return new SelectHobbySortPresenter(new SelectHobbySortModel(), this);
    }

    @Override
    public void initData() {
        getPresenter().getMarkList();
        handler= FaBuFirstFragment.getHandler();

    }


    @OnClick({R.id.back, R.id.next})
    public void OnClick(View view) {
        int ir = view.getId();
        if (ir == R.id.back) {
            finish();
        } else if (ir == R.id.next) {
            // With no tag chosen, only a toast appears and the screen stays open.
            if (XEmptyUtils.isEmpty(lists))
                ToastUtils.showToast("未选择标签");
            else {
                String s = JSON.toJSONString(lists);
                Log.e("Select", "OnClick: " + s);
                Message message=new Message();
                message.what=1;
                message.obj=s;
                handler.sendMessage(message);
                finish();
            }
        }
    }

    @Override
    public void getHobby(List<SelectHobbyBean.ListDTO> list) {
        // Each label is inflated with attachToRoot false because the returned view is added by the
        // layout itself, and it shows the item's name.
        tabLayoutMan.setAdapter(new TagAdapter<SelectHobbyBean.ListDTO>(list) {
            @Override
            public View getView(FlowLayout parent, int position, SelectHobbyBean.ListDTO s) {
                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate
                        (R.layout.textview_hobby_sort, tabLayoutMan, false);
                mTextView.setText(s.getName());
                return mTextView;
            }
        });
        tabLayoutMan.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set holds every selected position, not only the one that changed, so lists
                // is rebuilt from scratch: with positions 0 and 2 selected, it ends with two
                // entries copied from list items 0 and 2.
                stringHashMap.clear();
                lists.clear();
                for (Integer integer : selectPosSet) {
                    SelectHobbyEvent selectHobbyEvent = new SelectHobbyEvent();
                    selectHobbyEvent.setId(list.get(integer).getId());
                    selectHobbyEvent.setName(list.get(integer).getName());
                    lists.add(selectHobbyEvent);
                }
            }

        });
    }


    @Override
    public int getViewId() {
        return R.layout.activity_select_hobby_sort;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

}
