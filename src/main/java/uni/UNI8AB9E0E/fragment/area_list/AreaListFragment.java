/*
 * Lists one level of areas for picking. newInstance packs the areas, the selected area and the
 * level into fragment arguments. initData unpacks them, highlights the selected area and, on a
 * tap, posts a ClickAreaEvent over EventBus. The caller decides what to do with the pick, and this
 * fragment keeps no state beyond its arguments.
 */
package uni.UNI8AB9E0E.fragment.area_list;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddressArea;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * One level of SelectAreaActivity's area pick: a tap posts ClickAreaEvent with the area and this
 * page's level (0 province, 1 city, 2 county).
 */
public class AreaListFragment extends BaseFragment {

    RecyclerView mRecyclerView;

    /**
     * The list is turned into a fastjson string so it can travel in a Bundle. Only the id of the
     * selected area is kept, with -1 when nothing is selected.
     */
    public static AreaListFragment newInstance(List<LBAddressArea> areas, LBAddressArea selected, int level) {
        Bundle args = new Bundle();
        args.putString("AREAS", FastjsonUtils.toString(areas));
        args.putInt("SELECTED", selected == null ? -1 : selected.id);
        args.putInt("LEVEL", level);
        AreaListFragment fragment = new AreaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_area_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        // An id of -1 highlights nothing unless some area actually carries the id -1.
        int selected = getArguments().getInt("SELECTED");
        int level = getArguments().getInt("LEVEL");
        BaseRecyclerAdapter<LBAddressArea> adapter = new BaseRecyclerAdapter<LBAddressArea>(R.layout.item_area) {
            @Override
            protected void convert(ViewHolder holder, LBAddressArea item, int position) {
                TextView name = holder.findViewById(R.id.area_name);
                name.setText(item.name);
                // The selected area is drawn in the primary colour, and all others in black.
                name.setTextColor(AppUtils.getColor(item.id == selected ? R.color.colorPrimary : R.color.black));
            }

            @Override
            protected void onItemClick(LBAddressArea item, int position) {
                Event.ClickAreaEvent event = new Event.ClickAreaEvent();
                // The level is written onto the list item itself, not onto a copy, so the receiver
                // reads it from event.LBArea.level. A tap on level 1 posts an item whose level is
                // 1.
                item.level = level;
                event.LBArea = item;
                EventBus.getDefault().post(event);
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Parsed back from the argument string each time initData runs, so the adapter holds fresh
        // objects rather than the caller's.
        adapter.replaceAll(FastjsonUtils.toList(getArguments().getString("AREAS"), LBAddressArea.class));
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter: all of this page's data comes from its arguments.
        return null;
    }
}
