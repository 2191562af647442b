/*
 * Shows the user's shipping addresses in a list and lets them set a default, edit, delete or add
 * one; each change is followed by a fresh list request. If the fragment's arguments carry an
 * address under INTENT_KEY1, the screen works as a picker: tapping a row posts a
 * SelectAddressEvent on the EventBus and closes the screen. Requests go through AddressPresenter,
 * whose results come back on the main thread to setAddressList, deleteComplete and
 * setAddressDefaultSuccess. A loading dialog is shown around each user action and closed only in
 * setAddressList, and a ReloadAddressEvent on the bus also triggers a reload.
 */
package uni.UNI8AB9E0E.fragment.address;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.fragment.address_edit.AddressEditFragment;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class AddressFragment extends BaseFragment<AddressPresenter> implements AddressView {

    /**
     * Filled by setAddressList through replaceAll, so the rows mirror the latest list response.
     */
    BaseRecyclerAdapter<LBAddress> mAdapter;
    LoadingDialog loadingDialog;
    /**
     * Only its null or non-null state is read, in onItemClick, where it switches picker mode on or
     * off.
     */
    LBAddress mSelectLBAddress;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    public void initView(Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by an 8 dp gap, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, DPUtils.dp2px(getResources(), 8)));
        mAdapter = new BaseRecyclerAdapter<LBAddress>(R.layout.item_address) {

            @Override
            protected void onItemClick(LBAddress item, int position) {
                super.onItemClick(item, position);

                // Outside picker mode, a row tap does nothing beyond the base adapter's own
                // handling.
                if (mSelectLBAddress != null) {
                    Event.SelectAddressEvent event = new Event.SelectAddressEvent();
                    event.LBAddress = item;
                    EventBus.getDefault().post(event);
                    // The chosen address travels only through the event, so the receiver must be
                    // registered on the default EventBus to get it.
                    finish();
                }
            }

            @Override
            protected void convert(ViewHolder holder, final LBAddress item, int position) {
                ViewGroup root_layout = holder.findViewById(R.id.root_layout);
                TextView tvName = holder.findViewById(R.id.name);
                TextView tvPhone = holder.findViewById(R.id.phone);
                TextView tvAddress = holder.findViewById(R.id.address);
                TextView tvIsDefault = holder.findViewById(R.id.selecttext);
                LinearLayout tvSelect = holder.findViewById(R.id.is_default);
                ImageView tvSelectImage = holder.findViewById(R.id.select);
                TextView tvToEdit = holder.findViewById(R.id.todetail);
                LinearLayout tvToDelete = holder.findViewById(R.id.delete);

                tvName.setText(item.name);
                tvPhone.setText(item.mobile);
                tvAddress.setText(String.format("%s", item.address));

                // An is_default value of 1 marks the default address; any other value shows the
                // row as not default.
                if (item.is_default == 1) {
                    tvSelectImage.setImageResource(R.mipmap.check_pressed);
                    tvIsDefault.setText("默认地址");
                } else {
                    tvSelectImage.setImageResource(R.mipmap.check_normal);
                    tvIsDefault.setText("设为默认");
                }

                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.is_default == 1) {
                            tvSelectImage.setImageResource(R.mipmap.check_normal);
                        } else {
                            // The check image changes at once for feedback. The dialog then stays
                            // up until setAddressDefaultSuccess leads to a reload that ends in
                            // setAddressList.
                            tvSelectImage.setImageResource(R.mipmap.check_pressed);
                            getPresenter().addressSetDefault(item.id);
                            loadingDialog.show();
                        }
                    }
                });

                tvToEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The item goes as a JSON string under INTENT_KEY1, the same key this
                        // fragment reads its own argument from, and the editor opens in a separate
                        // toolbar activity.
                        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                        WtoolBarFragmentActivity.createFragment(getActivity(), AddressEditFragment.class, bundle);
                    }
                });

                tvToDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletion asks for confirmation first. The cancel listener does nothing
                        // here, while confirm shows the loading dialog and sends the delete, whose
                        // success triggers a reload.
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.setTitle("提示");
                        dialog.setContent("确认删除该收货地址？");
                        dialog.setOnClickCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialog.setOnClickSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingDialog.show();
                                getPresenter().deleteAddress(item.id);
                            }
                        });
                        dialog.show();
                    }
                });
            }


        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

        // Created before the first request, so every later show and close refers to this one
        // dialog.
        loadingDialog = new LoadingDialog(getActivity())
                .setLoadingText("加载中...");

        // The response is observed on the main thread, so it cannot be delivered before this
        // method returns; the dialog shown below is therefore up before setAddressList closes it.
        getPresenter().queryAddressList();
        // Whether this ends up null decides between plain list mode and picker mode in
        // onItemClick.
        mSelectLBAddress = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY1"), LBAddress.class);
        loadingDialog.show();
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(new AddressModel(), this);
    }

    @OnClick({R.id.back, R.id.add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_btn:
                // Opens the editor with no bundle, unlike the row's edit button, which passes the
                // current item.
                WtoolBarFragmentActivity.createFragment(getActivity(), AddressEditFragment.class);
                break;
        }
    }


    @Override
    public void setAddressList(List<LBAddress> addressList) {
        // Closing here ends every loading phase: the initial load, deletes, default changes and
        // event-driven reloads all finish with this call.
        mAdapter.replaceAll(addressList);
        loadingDialog.close();
    }

    @Override
    public void deleteComplete() {
        // The loading dialog shown at confirm stays open through this reload and is closed by
        // setAddressList.
        getPresenter().queryAddressList();
    }

    @Override
    public void setAddressDefaultSuccess() {

        // Waits 1000 ms before reloading. Because this callback runs on the main thread, the new
        // Handler uses the main looper, so the reload also starts there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().queryAddressList();
            }
        }, 1000);

    }

    /**
     * Delivered on the main thread, so the dialog and presenter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.ReloadAddressEvent event) {

        loadingDialog.show();
        getPresenter().queryAddressList();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_address;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
