/*
 * Robolectric tests that log in through App against the local shop server, open the 商家 or 商圈 tab,
 * and check shop lists, goods lists, search, detail screens, dialing and map navigation against
 * the server's Store data. No location fix ever arrives, so every list that depends on a position
 * stays empty or refuses taps until pick() stores a point and posts it on EventBus. Each test
 * follows the same order: login, then tab, then pick, then rows or screens, settling after each
 * step. The helpers tab, row, text and ids find views and adapter data, so assertions can compare
 * row contents with the Store records.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shopserver.Store;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.mapgoNav.MapGoNavActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.fragment.business.BusinessFragment;
import uni.UNI8AB9E0E.fragment.business_detail.BusinessDetailFragment;
import uni.UNI8AB9E0E.fragment.business_list.BusinessListFragment;
import uni.UNI8AB9E0E.fragment.business_online.BusinessOLFragment;
import uni.UNI8AB9E0E.fragment.business_online_detail.BusinessOnlineDetailFragment;
import uni.UNI8AB9E0E.fragment.business_online_list.BusinessOnlineListFragment;
import uni.UNI8AB9E0E.fragment.business_online_select.BusinessOnlineSelectFragment;
import uni.UNI8AB9E0E.fragment.business_select.BusinessSelectFragment;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.fragment.same_city_cat.SameCityCatFragment;
import uni.UNI8AB9E0E.fragment.starting_circle.StartingCircleFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;

/**
 * Shops: the business tab, online shops, the starting circle tab and same-city categories, on the
 * point the map screen stores and posts (AMap keeps its last fix process-wide, so a fix here would
 * reach later tests).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // consent is stored but AMap is not told (as after launchAgreed), so no fix (and no fix cached
        // by an earlier test) comes: the point is the map screen's
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), false, false);
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Before a point exists the shop list is empty and category taps are refused; after pick() the
     * shops fill in and open their detail screen.
     */
    @Test
    public void businessTabShowsBannerCategoriesAndShopsNearThePickedPoint() {
        HomeActivity home = App.login(server, "13800000000");
        View tab = tab(home, "商家", BusinessFragment.class);
        // The banner widget holds its ViewPager as its first child, and the page count is read
        // from that pager's adapter.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView cats = tab.findViewById(R.id.recycler_view);
        assertEquals(4, cats.getAdapter().getItemCount());
        assertEquals("美食", text(cats, 0, R.id.navText));
        RecyclerView shops = tab.findViewById(R.id.listrecycler);
        // With no fix and no picked point, no shops are loaded yet.
        assertEquals(0, shops.getAdapter().getItemCount());

        // no fix: a category is refused and location is asked for again
        row(cats, 0);
        assertEquals("请同意位置授权并开启定位", ShadowToast.getTextOfLatestToast());
        // Robolectric records started activities instead of running them, so the permission
        // request shows up as the next started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        pick();
        // The expected order is 1, 3, 4, 2, which is not ascending by id, so this checks the order
        // the list is given for the point 30.27, 120.15.
        assertEquals(Arrays.asList("1", "3", "4", "2"), ids(shops));
        assertEquals("悦动瑜伽馆", text(shops, 0, R.id.name));
        assertEquals("1.24km", text(shops, 0, R.id.range));
        ((SmartRefreshLayout) tab.findViewById(R.id.home_refresh)).autoLoadMore();
        App.settle();
        // After a load-more the count is still four, so the extra page added no rows and none of
        // the first four were duplicated.
        assertEquals(4, shops.getAdapter().getItemCount());

        row(shops, 0);
        // The row tap starts the detail screen, which is taken with App.next and settled before
        // its text is read.
        Activity detail = App.next();
        App.settle();
        assertEquals("悦动瑜伽馆", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertEquals("0571-88880001", ((TextView) detail.findViewById(R.id.tel)).getText().toString());

        // customer service: its login page goes over https
        tab.findViewById(R.id.kefu).performClick();
        Activity chat = App.next();
        // Only the start of the chat WebView's last loaded URL is checked, including the https
        // scheme.
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://chat.example/"));
    }

    @Test
    public void categoryListsItsShops() {
        HomeActivity home = App.login(server, "13800000000");
        View tab = tab(home, "商家", BusinessFragment.class);
        pick();
        // Category position 2 is 茶饮, and its list holds only shop 2.
        row(tab.findViewById(R.id.recycler_view), 2);
        Activity list = App.next();
        App.settle();
        assertTrue(App.fragment(list) instanceof BusinessListFragment);
        assertEquals("茶饮", ((TextView) list.findViewById(R.id.business_list_name)).getText().toString());
        assertEquals(Collections.singletonList("2"), ids(list.findViewById(R.id.listrecycler)));
    }

    @Test
    public void searchFindsShopsByNameOnEachKeystroke() {
        HomeActivity home = App.login(server, "13800000000");
        View tab = tab(home, "商家", BusinessFragment.class);
        pick();
        tab.findViewById(R.id.businessselect).performClick();
        Activity search = App.next();
        App.settle();
        assertTrue(App.fragment(search) instanceof BusinessSelectFragment);
        RecyclerView rows = search.findViewById(R.id.listrecycler);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Each App.type call triggers a search with no submit step, so settling is enough before
        // the rows are checked.
        App.type(search, R.id.goodskey, "龙井");
        App.settle();
        assertEquals(Collections.singletonList("2"), ids(rows));
        App.type(search, R.id.goodskey, "火锅");
        App.settle();
        // A keyword that matches nothing empties the list instead of keeping the earlier results.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void shopDetailCallsAndNavigates() {
        HomeActivity home = App.login(server, "13800000000");
        View tab = tab(home, "商家", BusinessFragment.class);
        pick();
        RecyclerView shops = tab.findViewById(R.id.listrecycler);
        // The id comes from the first row rather than a fixed value, so the detail checks follow
        // whichever shop the list puts first.
        String id = ids(shops).get(0);
        row(shops, 0);
        Activity detail = App.next();
        App.settle();
        assertTrue(App.fragment(detail) instanceof BusinessDetailFragment);
        // the row's id goes to get_shop_info as mch_id
        String tel = Store.byId(server.store().shops, Integer.parseInt(id)).getString("tel");
        String name = Store.byId(server.store().shops, Integer.parseInt(id)).getString("name");
        assertEquals(name, ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertEquals(tel, ((TextView) detail.findViewById(R.id.tel)).getText().toString());

        App.click(detail, R.id.contel);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the stored number, for example "tel:0571-88880001"
        // for shop 1.
        assertEquals("tel:" + tel, dial.getDataString());

        // no map app: the navigation screen says so and closes
        App.click(detail, R.id.dizhi);
        Activity nav = App.next();
        // Neither map package is installed yet, so the navigation screen shows this toast (its
        // wording is kept as it stands) and finishes itself.
        assertEquals("请安转百度地图或高德地图", ShadowToast.getTextOfLatestToast());
        assertTrue(nav.isFinishing());

        // Registering a PackageInfo under the AMap package name with Robolectric's package manager
        // makes the app see AMap as installed, while Baidu stays absent and its button is hidden.
        PackageInfo amap = new PackageInfo();
        amap.packageName = MapGoNavActivity.GAODE_PACKAGENAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        App.click(detail, R.id.dizhi);
        nav = App.next();
        assertEquals(View.GONE, nav.findViewById(R.id.baidumap).getVisibility());
        App.click(nav, R.id.gaodemap);
        // The gaodemap tap starts an intent bound to the AMap package, and the navigation screen
        // then finishes.
        Intent go = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapGoNavActivity.GAODE_PACKAGENAME, go.getPackage());
        double lat = Store.byId(server.store().shops, Integer.parseInt(id)).getDoubleValue("latitude");
        // The expected prefix joins the stored latitude through Java's double-to-string
        // conversion, so the URI must format the latitude the same way. The full URI is the
        // failure message.
        assertTrue(go.getDataString(), go.getDataString().startsWith("androidamap://navi?sourceApplication=Test&lat=" + lat + "&"));
        assertTrue(nav.isFinishing());
    }

    @Test
    public void onlineShopsByCategoryAndSearchOpenTheShop() {
        // The online list shows shops 1, 4 and 2. Shop 3, which the offline tab lists, is absent.
        Activity ol = onlineShops();
        RecyclerView shops = ol.findViewById(R.id.listrecycler);
        assertEquals(Arrays.asList("1", "4", "2"), ids(shops));

        // Online category position 1 is 服饰, and its list holds only shop 4, 潮衣小铺.
        row(ol.findViewById(R.id.recycler_view), 1);
        Activity list = App.next();
        App.settle();
        assertTrue(App.fragment(list) instanceof BusinessOnlineListFragment);
        assertEquals("服饰", ((TextView) list.findViewById(R.id.business_list_name)).getText().toString());
        assertEquals(Collections.singletonList("4"), ids(list.findViewById(R.id.listrecycler)));
        row(list.findViewById(R.id.listrecycler), 0);
        Activity shop = App.next();
        App.settle();
        assertEquals("潮衣小铺", ((TextView) shop.findViewById(R.id.name)).getText().toString());

        App.click(ol, R.id.businessselect);
        Activity search = App.next();
        App.settle();
        assertTrue(App.fragment(search) instanceof BusinessOnlineSelectFragment);
        // Typing 茶 in the online search puts 龙井茶庄 first, and its row opens BusinessDetailFragment.
        App.type(search, R.id.goodskey, "茶");
        App.settle();
        row(search.findViewById(R.id.listrecycler), 0);
        Activity detail = App.next();
        App.settle();
        assertTrue(App.fragment(detail) instanceof BusinessDetailFragment);
        assertEquals("龙井茶庄", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // a category's load-more that fails ends
        App.pullFails(server, list.findViewById(R.id.home_refresh), true);
    }

    @Test
    public void onlineShopShowsItsGoodsInFourSortTabs() {
        // a second goods item of shop 1: newer, more sold and cheaper
        server.store().goods.add(Store.o("id", 90, "name", "瑜伽垫", "cover_pic", "", "price", 29.0, "original_price", 39.0,
                "cat_id", 4, "mch_id", 1, "sales", 99, "num", 10, "unit", "张"));
        // The extra goods item is added before any screen loads. Shop 1 then has two goods, so
        // every sort tab expects two rows.
        Activity ol = onlineShops();
        row(ol.findViewById(R.id.listrecycler), 0);
        Activity shop = App.next();
        App.settle();
        assertTrue(App.fragment(shop) instanceof BusinessOnlineDetailFragment);
        assertEquals("悦动瑜伽馆", ((TextView) shop.findViewById(R.id.name)).getText().toString());
        assertEquals("杭州市西湖区文三路100号", ((TextView) shop.findViewById(R.id.address)).getText().toString());
        TabLayout tabs = shop.findViewById(R.id.tabLayout);
        String[] titles = {"综合", "最新", "销量", "价格"};
        // 综合 keeps the course first. The three other tabs all put the added mat first, because it
        // has the higher id (90), sales of 99 and the lower price of 29.0 against the course.
        String[] first = {"瑜伽体验课（3人）", "瑜伽垫", "瑜伽垫", "瑜伽垫"};
        Fragment host = App.fragment(shop);
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            App.settle();
            // Each tab's list is found among the host's child fragments by the same index, so this
            // relies on the child fragment order matching the tab order.
            RecyclerView goods = host.getChildFragmentManager().getFragments().get(i).getView().findViewById(R.id.recycler_view);
            assertEquals(2, goods.getAdapter().getItemCount());
            assertEquals(first[i], text(goods, 0, R.id.name));
        }
        RecyclerView bySales = host.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.recycler_view);
        // The sales label is "销量：" followed by the count, here 99 for the mat.
        assertEquals("销量：99", text(bySales, 0, R.id.sales));
        // Row 1 of the price tab, the second goods item, opens the goods detail screen.
        row(host.getChildFragmentManager().getFragments().get(3).getView().findViewById(R.id.recycler_view), 1);
        assertTrue(App.fragment(App.next()) instanceof GoodsDetailFragment);
        App.pullFails(server, host.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refresh_layout), false);
    }

    @Test
    public void startingCircleShowsCategoriesAndGoodsNearThePickedPoint() {
        HomeActivity home = App.login(server, "13800000000");
        View tab = tab(home, "商圈", StartingCircleFragment.class);
        RecyclerView cats = tab.findViewById(R.id.recycler_view);
        // The 商圈 tab shows four categories before any point is picked. Position 3 is 运动健身.
        assertEquals(4, cats.getAdapter().getItemCount());
        assertEquals("运动健身", text(cats, 3, R.id.navText));

        row(cats, 0);
        // Without a point, this category tap is refused with the same toast as on the 商家 tab.
        assertEquals("请同意位置授权并开启定位", ShadowToast.getTextOfLatestToast());

        pick();
        RecyclerView goods = tab.findViewById(R.id.listrecycler);
        // Once the point is posted, four goods load and the course is first.
        assertEquals(4, goods.getAdapter().getItemCount());
        assertEquals("瑜伽体验课（3人）", text(goods, 0, R.id.name));
        row(goods, 1);
        assertTrue(App.fragment(App.next()) instanceof GoodsDetailFragment);
        for (int i = 0; i < 4; i++) {
            String name = text(goods, i, R.id.name);
            String distance = text(goods, i, R.id.tv_distance);
            // The row's shop is found by scanning every goods record for the row's name. The last
            // match wins, and mch stays 0 if no record matches.
            int mch = 0;
            for (JSONObject g : server.store().goods) {
                mch = name.equals(g.getString("name")) ? g.getIntValue("mch_id") : mch;
            }
            // a shop that delivers itself shows the distance, the others free shipping
            assertTrue(name + " " + distance, distance.endsWith("1".equals(server.store().shop(mch).getString("self_delivery")) ? "km" : "包运费"));
            // Every goods row's count text ends with 人购买, whatever the shop's delivery mode.
            assertTrue(text(goods, i, R.id.context).endsWith("人购买"));
        }
    }

    @Test
    public void sameCityCategoryListsItsShopsAndSearchesByKeyword() {
        HomeActivity home = App.login(server, "13800000000");
        View tab = tab(home, "商圈", StartingCircleFragment.class);
        pick();
        row(tab.findViewById(R.id.recycler_view), 3);
        Activity cat = App.next();
        App.settle();
        // Tapping category 3 opens the same-city screen titled 运动健身, which lists only shop 1.
        assertTrue(App.fragment(cat) instanceof SameCityCatFragment);
        assertEquals("运动健身", ((TextView) cat.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView shops = cat.findViewById(R.id.recycler_activity);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals("悦动瑜伽馆", text(shops, 0, R.id.tv_title));
        assertEquals("5分", text(shops, 0, R.id.tv_ping));
        // The star row has five children for shop 1's rating, which its label shows as 5分.
        assertEquals(5, ((ViewGroup) shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_start)).getChildCount());

        App.type(cat, R.id.et_shop, "茶");
        App.settle();
        // 茶 matches no shop in this category, and 悦动 brings shop 1 back, so the search is filtered
        // within the category.
        assertEquals(0, shops.getAdapter().getItemCount());
        App.type(cat, R.id.et_shop, "悦动");
        App.settle();
        assertEquals(1, shops.getAdapter().getItemCount());
        App.pullFails(server, cat.findViewById(R.id.home_refresh), false);
        // A failed pull leaves the one loaded row in place.
        assertEquals(1, shops.getAdapter().getItemCount());
    }

    /** Opens BusinessOLFragment from the 商家 tab's 线上商家, at a picked point. */
    private Activity onlineShops() {
        // Four online categories must load before pick(), and the shop list fills only after the
        // point is posted.
        HomeActivity home = App.login(server, "13800000000");
        tab(home, "商家", BusinessFragment.class).findViewById(R.id.online_shop).performClick();
        Activity ol = App.next();
        assertTrue(App.fragment(ol) instanceof BusinessOLFragment);
        App.settle();
        assertEquals(4, ((RecyclerView) ol.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        pick();
        return ol;
    }

    /** What the map screen does on a pick: stores the point, pins it, and posts it. */
    static void pick() {
        // The point is stored in AppUtils' static fields, and ding is set before posting, so
        // screens that read these fields on the event see the new point.
        AppUtils.LAT = 30.27;
        AppUtils.LNG = 120.15;
        AppUtils.ding = true;
        Event.LatlngEvent event = new Event.LatlngEvent();
        event.latLng = new LatLng(30.27, 120.15);
        // The event goes to the default EventBus, which delivers it to every subscribed screen.
        // Settling lets the resulting requests and list updates finish.
        EventBus.getDefault().post(event);
        App.settle();
    }

    /** Taps the tab titled title and returns the view of its screen (HomeActivity tags it by class). */
    static View tab(HomeActivity home, String title, Class<?> screen) {
        ViewGroup bar = home.findViewById(R.id.home_tabs);
        // Every tab whose text equals the title is clicked, with no early exit. If no title
        // matches, no click happens and the fragment is still looked up by tag.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        App.settle();
        // HomeActivity tags each tab's fragment with the fragment class's full name, so the screen
        // class picks which view comes back.
        return home.getSupportFragmentManager().findFragmentByTag(screen.getName()).getView();
    }

    static void row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns rows that are laid out, so the position
        // must be a row the list has bound.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        App.settle();
    }

    /**
     * The row must already be laid out, and the id must name a TextView inside that row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The adapter is cast to BaseRecyclerAdapter and each row to LBBusShop, so this works only
        // on shop lists; a list of any other bean throws ClassCastException.
        for (Object row : ((BaseRecyclerAdapter<Object>) list.getAdapter()).getData()) {
            out.add(((LBBusShop) row).getId());
        }
        return out;
    }
}
