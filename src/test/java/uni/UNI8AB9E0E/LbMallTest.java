/*
 * Drives the 乐贝 mall screens under Robolectric against the test shop server, opening them through
 * App.meEntry. Each test starts at mall(), which waits for a known goods row so the first page has
 * arrived. It then works through the screens by clicking views and taking each newly started
 * activity with App.next. Rows are found by their visible text and climbed to the first clickable
 * ancestor. Field values are read through text(), so they can be polled inside a wait, and server
 * data is set up and checked through server.store().
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uni.UNI8AB9E0E.fragment.activation.ActivationFragment;
import uni.UNI8AB9E0E.fragment.lb_exchange.LBExchangeFragment;
import uni.UNI8AB9E0E.fragment.lb_express_order.ExpressOrderFragment;

/**
 * The integral (乐贝) mall from its first screen: tabs, search, goods details, spec and exchange; the
 * gift-pack lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LbMallTest extends ServerTest {

    private Activity mall() {
        Activity mall = App.meEntry(server, R.id.ll_le_bei);
        assertTrue(App.fragment(mall) instanceof LBExchangeFragment);
        // The cup row is the sign that the first goods request has answered, and callers rely on
        // it before reading any list.
        App.waitFor(() -> AddressTest.find(mall.getWindow().getDecorView(), "真空保温杯") != null);
        return mall;
    }

    /** The row of a goods list showing the goods name. */
    static View row(View root, String name) {
        View v = AddressTest.find(root, name);
        // Climbs from the text view to the first clickable ancestor, the view that takes the
        // click; the name must already be on screen, since find gives null otherwise.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The text of view id under root, "" while it is not there. */
    static String text(View root, int id) {
        TextView v = root.findViewById(id);
        // Returning "" rather than failing lets callers poll this inside a wait before the screen
        // is filled.
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void browseTheMallTabsAndPullToRefresh() {
        Activity mall = mall();
        ViewGroup banner = mall.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, and one page is expected.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        View cup = row(mall.getWindow().getDecorView(), "真空保温杯");
        // The list shows prices without decimals, while the detail screen later shows 800.0乐贝.
        assertEquals("800乐贝", text(cup, R.id.price));
        assertEquals("销量：230", text(cup, R.id.sales));

        AddressTest.clickText(mall, "数码配件");
        // Clicking the second category tab moves the pager to index 1, whose list holds the cable.
        assertEquals(1, ((ViewPager) mall.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("500乐贝", text(row(mall.getWindow().getDecorView(), "快充数据线"), R.id.price));

        // Adding a third category on the server and pulling to refresh must rebuild the tabs, so
        // the pager count goes to 3 once 家居百货 shows.
        server.store().lbCats.add(JSONObject.parseObject("{\"id\":3,\"name\":\"家居百货\"}"));
        LbTest.pull(mall.findViewById(R.id.refresh_layout));
        App.waitFor(() -> AddressTest.find(mall.getWindow().getDecorView(), "家居百货") != null);
        assertEquals(3, ((ViewPager) mall.findViewById(R.id.view_pager)).getAdapter().getCount());
        // A refresh that fails must keep the three tabs already shown rather than clearing them.
        App.pullFails(server, mall.findViewById(R.id.refresh_layout), false);
        assertEquals(3, ((ViewPager) mall.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void searchLbGoodsAndOpenOne() {
        Activity mall = mall();
        App.click(mall, R.id.goodselect);
        Activity search = App.next();
        App.waitFor(() -> AddressTest.find(search.getWindow().getDecorView(), "真空保温杯") != null);
        App.type(search, R.id.goodskey, "耳机");
        // The keyword request has answered only once the cup drops out of the results, so that is
        // what the wait looks for.
        App.waitFor(() -> AddressTest.find(search.getWindow().getDecorView(), "真空保温杯") == null);
        row(search.getWindow().getDecorView(), "蓝牙耳机").performClick();
        Activity detail = App.next();
        // The detail formats the price as a decimal, 6000.0乐贝, unlike the list.
        App.waitFor(() -> "6000.0乐贝".equals(text(detail.getWindow().getDecorView(), R.id.price)));
        assertEquals("蓝牙耳机", text(detail.getWindow().getDecorView(), R.id.name));
    }

    @Test
    public void exchangeFromTheMall() {
        Activity mall = mall();
        row(mall.getWindow().getDecorView(), "真空保温杯").performClick();
        Activity detail = App.next();
        App.waitFor(() -> "800.0乐贝".equals(text(detail.getWindow().getDecorView(), R.id.price)));
        App.click(detail, R.id.lbbuy);
        Activity spec = App.next();
        // The spec screen labels the same 800 as 乐值.
        assertEquals("800.0乐值", text(spec.getWindow().getDecorView(), R.id.price));
        App.click(spec, R.id.buy);
        Activity submit = App.next();
        App.waitFor(() -> AddressTest.find(submit.getWindow().getDecorView(), "真空保温杯") != null);
        assertEquals("小杭", text(submit.getWindow().getDecorView(), R.id.consignee));
        App.click(submit, R.id.submit_order);
        App.waitFor(() -> "乐贝兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The exchange is charged on the server, so the user's stored integral must read 4200
        // afterwards.
        assertEquals(4200, server.store().users.get(0).getIntValue("integral"));
        // The clock is moved on one second, after which the app opens the order list at its
        // ExpressOrderFragment.
        App.pass(1000);
        Activity orders = App.next();
        assertTrue(App.fragment(orders) instanceof ExpressOrderFragment);
        // The status 1 page of the order pager must list the order with the colour it was bought
        // in.
        App.waitFor(() -> AddressTest.find(LbTest.page(orders, 1), "颜色:星空蓝 ") != null);
    }

    @Test
    public void giftPackLists() {
        Activity gifts = App.meEntry(server, R.id.ll_li_bao);
        assertTrue(App.fragment(gifts) instanceof ActivationFragment);
        App.waitFor(() -> AddressTest.find(gifts.getWindow().getDecorView(), "双倍乐贝 洗衣液2kg") != null);
        // The gift-pack screen has five tabs, and on the 999礼包 tab the price shows with the ￥ sign
        // and two decimals.
        assertEquals(5, ((ViewPager) gifts.findViewById(R.id.view_pager)).getAdapter().getCount());
        AddressTest.clickText(gifts, "999礼包");
        assertEquals("￥999.00", text(row(gifts.getWindow().getDecorView(), "999元数码礼包"), R.id.price));
    }
}
