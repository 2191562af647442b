/*
 * Covers LB checkout and order handling under Robolectric against the test shop server. checkout()
 * opens SubmitLBFragment directly with goods JSON for two cups at 800 each, so every order here
 * totals 1600. After a successful exchange the app moves on to the order list, whose pager holds
 * one child fragment per status. page() looks these up by their INTENT_KEY1 argument, pull()
 * reloads one after the server state changes, and clickIn() clicks a row's text once it appears.
 * The order JSONObject taken from the store is checked again after later server actions, which
 * change it in place.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uni.UNI8AB9E0E.fragment.express.ExpressFragment;
import uni.UNI8AB9E0E.fragment.order_detail.OrderDetailFragment;
import uni.UNI8AB9E0E.fragment.submit_lb.SubmitLBFragment;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * The integral (乐贝) mall: exchange and LB orders, against the shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class LbTest extends ServerTest {

    /**
     * Pulls to refresh the list in view (its first SmartRefreshLayout down the first children), once a
     * load already under way has ended, so that the list comes from a request sent now.
     */
    static void pull(View view) {
        View refresh = view;
        // Walks down first children only, so the refresh layout must sit on that chain; a leaf
        // reached before it fails the ViewGroup cast.
        while (!(refresh instanceof RefreshLayout)) {
            refresh = ((ViewGroup) refresh).getChildAt(0);
        }
        RefreshLayout layout = (RefreshLayout) refresh;
        // SmartRefreshLayout's autoRefresh returns false without starting while the layout is not
        // idle, so retrying it until it returns true is what makes the refresh a fresh one.
        App.waitFor(layout::autoRefresh);
        // settle lets the new request answer and the list redraw before the caller reads it.
        App.settle();
    }

    /** The page of ExpressOrderFragment's pager that lists the given status. */
    static View page(Activity orders, int status) {
        for (Fragment f : App.fragment(orders).getChildFragmentManager().getFragments()) {
            // The tests below move one order through status 1 for new orders, 2 for shipped ones
            // awaiting receipt and 3 for finished ones.
            if (f.getArguments().getInt("INTENT_KEY1") == status) {
                return f.getView();
            }
        }
        // Asking for a status that has no page is a test failure rather than a null view.
        throw new AssertionError("no page " + status);
    }

    static void clickIn(View root, String text) {
        // find gives null until the list has loaded, so the text is waited for and then searched
        // again; the climb below reaches the clickable row or button.
        App.waitFor(() -> AddressTest.find(root, text) != null);
        View v = AddressTest.find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // settle lets the click's request and any new screen come through before the caller goes
        // on.
        App.settle();
    }

    /** The LB checkout as SelectSpecActivity opens it for two cups in 星空蓝, once its goods show. */
    private Activity checkout() {
        Bundle goods = new Bundle();
        // num 2 at attr_integral 800 makes the 1600 total asserted later, and attr_id and
        // attr_name pick the 星空蓝 colour.
        goods.putString("INTENT_KEY1", "{\"goods_info\":{\"goods_id\":101,\"num\":2,\"attr_integral\":800,"
                + "\"attr\":[{\"attr_id\":101,\"attr_name\":\"星空蓝\"}]}}");
        WtoolBarFragmentActivity.createFragment(App.login(server, "13800000000"), SubmitLBFragment.class, goods);
        Activity submit = App.next();
        App.waitFor(() -> AddressTest.find(submit.getWindow().getDecorView(), "真空保温杯") != null);
        return submit;
    }

    @Test
    public void pickAnotherAddressForTheCheckout() {
        // Clones the first address and changes its id, name, detail and default flag. The second
        // address is then a non-default one with the same province, city and district, which the
        // later address line shows.
        JSONObject second = (JSONObject) server.store().addresses.get(0).clone();
        second.put("id", 2);
        second.put("name", "老李");
        second.put("detail", "学院路1号");
        second.put("is_default", 0);
        server.store().addresses.add(second);
        Activity submit = checkout();
        // The checkout starts with the first address.
        assertEquals("小杭", ((TextView) submit.findViewById(R.id.consignee)).getText().toString());
        App.click(submit, R.id.addresscon);
        Activity addresses = App.next();
        AddressTest.clickText(addresses, "老李");
        // Choosing an address closes the list and hands the choice back to the checkout.
        assertTrue(addresses.isFinishing());
        App.waitFor(() -> "浙江省杭州市西湖区学院路1号".equals(((TextView) submit.findViewById(R.id.address)).getText().toString()));
        assertEquals("老李", ((TextView) submit.findViewById(R.id.consignee)).getText().toString());
        RecyclerView list = submit.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // a refused exchange is told, and the screen stays
        server.store().users.get(0).put("integral", 100);
        // 100 is below the 1600 the order needs, so the server refuses it.
        App.click(submit, R.id.submit_order);
        App.waitFor(() -> "乐贝不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(submit.isFinishing());
        // With 5000 the same submit goes through and 1600 is taken, leaving 3400.
        server.store().users.get(0).put("integral", 5000);
        App.click(submit, R.id.submit_order);
        App.waitFor(() -> "乐贝兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = server.store().lbOrders.get(0);
        // The stored order carries the address picked on the checkout, not the first one.
        assertEquals("老李", order.getString("name"));
        assertEquals(5000 - 1600, server.store().users.get(0).getIntValue("integral"));
    }

    @Test
    public void lbOrderTrackingConfirmAndDetails() {
        Activity submit = checkout();
        App.click(submit, R.id.submit_order);
        App.waitFor(() -> "乐贝兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // Moving the clock on one second lets the app open the order list after the success toast.
        App.pass(1000);
        Activity orders = App.next();
        // 1600.0 is 2 × 800 shown as a decimal.
        App.waitFor(() -> AddressTest.find(page(orders, 1), "合计： 1600.0乐贝") != null);
        JSONObject order = server.store().lbOrders.get(0);

        // Shipping on the server moves the order to status 2 and gives it the express_no checked
        // on the tracking screen, and pull makes that page ask again.
        server.store().shipLbOrder(order.getIntValue("id"));
        View unreceived = page(orders, 2);
        pull(unreceived);
        clickIn(unreceived, "物流");
        Activity express = App.next();
        assertTrue(App.fragment(express) instanceof ExpressFragment);
        assertEquals(order.getString("express_no"), ((TextView) express.findViewById(R.id.expressno)).getText().toString());

        // Confirming receipt sets is_confirm on the stored order and takes the row off the
        // awaiting page.
        clickIn(unreceived, "确认收货");
        App.waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order.getIntValue("is_confirm"));
        App.waitFor(() -> AddressTest.find(unreceived, "真空保温杯") == null);

        // The finished page needs its own pull before it shows the confirmed order.
        View finished = page(orders, 3);
        pull(finished);
        clickIn(finished, "真空保温杯");
        Activity detail = App.next();
        assertTrue(App.fragment(detail) instanceof OrderDetailFragment);
        // The detail shows the stored order number and the same 1600.0乐贝 total.
        App.waitFor(() -> order.getString("order_no").equals(((TextView) detail.findViewById(R.id.ordersn)).getText().toString()));
        assertEquals("1600.0乐贝", ((TextView) detail.findViewById(R.id.sumprice)).getText().toString());
    }
}
