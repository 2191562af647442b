/*
 * Robolectric tests that drive the home tab, category pages, activity details, enrolment and
 * payment, publishing and the "my activity orders" tabs against the shop server that ServerTest
 * provides. Each test seeds or edits the server store, walks the screens by clicking views, and
 * then checks the rendered text, the toasts, the started intents and the store records the app
 * wrote back. Most tests start from home(), which logs in with consent and location permission
 * already granted. Robolectric does not launch started activities on its own, so a test takes each
 * one from the shadow application's queue with App.next(), waitStarted() or host(). Before reading
 * RecyclerView rows, a test lays out the window with layout(), because rows only exist after a
 * measure and layout pass.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shopserver.Store;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.more_play.MorePlayActivity;
import uni.UNI8AB9E0E.activity.select_play_pay.SelectPlayPayActivity;
import uni.UNI8AB9E0E.fragment.activity_details.ActivityDetailsFragment;
import uni.UNI8AB9E0E.fragment.banner_play.PlaysFragment;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.fragment.goods.GoodsFragment;
import uni.UNI8AB9E0E.fragment.home_cat.HomeCatFragment;
import uni.UNI8AB9E0E.fragment.make_play_order.MakePlayOrderFragment;
import uni.UNI8AB9E0E.fragment.start_list.StartOrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;

/**
 * The home tab and the activities (meet-ups): browse, category, details, enrol and pay, my activity
 * orders, against the local shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends ServerTest {

    @Test
    public void homeTabShowsBannerNavAndActivitiesNearTheFixPagesAndRefreshes() throws Exception {
        // Adds eight clones of the fourth seeded post, with ids 10 to 17 and distinct titles. The
        // feed then has 12 posts, which is 4 seeded plus 8, so the first page shows 10 rows and
        // one load-more adds the remaining 2.
        for (int i = 0; i < 8; i++) {
            // Each copy is a cloned map, so the id and title writes below change only the copy and
            // leave the original post as it was.
            JSONObject copy = (JSONObject) server.store().posts.get(3).clone();
            copy.put("id", 10 + i);
            copy.put("title", "骑行" + i);
            server.store().posts.add(copy);
        }
        // Logs in without home()'s pre-granted consent, so the first-start location dialog
        // appears.
        HomeActivity home = App.login(server, "13800000000");
        App.settle();
        // first start of the home tab: the location dialog; the permission is asked, then AMap fixes
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("还不知道您在哪里", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        // The AMap client is told the privacy notice was shown and agreed before the dialog is
        // confirmed, so the client the app creates next is allowed to start.
        AMapLocationClient.updatePrivacyShow(home, true, true);
        AMapLocationClient.updatePrivacyAgree(home, true);
        ask.findViewById(R.id.dialog_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.settle();
        // Robolectric records the request but never answers it. The test grants the permission and
        // then delivers the result itself, with 0 meaning granted.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // Returns only once AppUtils.LAT is no longer 0, which means the app has stored the fix.
        fix(home, 30.2590, 120.1513);
        assertEquals(30.26, AppUtils.LAT, 0.01);
        RecyclerView list = home.findViewById(R.id.recycler_activity);
        // Ten rows is the first page of the feed with the extra posts.
        App.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Five nav items, and the banner's inner ViewPager holds two pages.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // Lays out the window; without this, getChildAt would return null.
        layout(home);
        // nearest first: the night run starts at the broken bridge, where the fix is
        assertEquals("周末西湖夜跑", text(list.getChildAt(0), R.id.tv_title));

        // The first load-more brings 12 rows. The second finds nothing new, after which
        // autoLoadMore returns false and the count stays at 12.
        RefreshLayout refresh = home.findViewById(R.id.home_refresh);
        refresh.autoLoadMore();
        App.waitFor(() -> list.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        App.waitFor(() -> !refresh.isLoading());
        assertFalse(refresh.autoLoadMore());
        assertEquals(12, list.getAdapter().getItemCount());

        // Renames a post on the server only. The new title can appear only if a refresh fetches
        // again, and the count dropping back to 10 shows that refresh replaces the list rather
        // than appending to it.
        server.store().posts.get(0).put("title", "周末西湖夜跑（改期）");
        refresh.autoRefresh();
        App.waitFor(() -> list.getAdapter().getItemCount() == 10 && "周末西湖夜跑（改期）".equals(text(first(list), R.id.tv_title)));
    }

    @Test
    public void navItemOpensItsCategoryInTheHomeFrameWithKeywordSearch() {
        HomeActivity home = home();
        RecyclerView nav = home.findViewById(R.id.recycler_view);
        App.waitFor(() -> nav.getAdapter().getItemCount() == 5);
        layout(home);
        // Nav item 0 shows HomeCatFragment inside the home frame and hides the goods tab fragment,
        // instead of starting a new screen.
        nav.getChildAt(0).performClick();
        App.settle();
        Fragment cat = home.getSupportFragmentManager().findFragmentByTag(HomeCatFragment.class.getName());
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(GoodsFragment.class.getName());
        assertTrue(cat.isVisible() && tab.isHidden());
        assertEquals("运动", text(cat.getView(), R.id.tv_title));
        assertEquals("跑步骑行", text(cat.getView(), R.id.tv_content));
        RecyclerView list = cat.getView().findViewById(R.id.recycler_activity);
        // The first category holds 3 activities, and the keyword typed into et_home_cat narrows
        // them to 1.
        App.waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((TextView) cat.getView().findViewById(R.id.et_home_cat)).setText("夜跑");
        App.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("周末西湖夜跑", text(first(list), R.id.tv_title));

        // the home tab again, then another category in the same frame
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(0).performClick();
        App.settle();
        assertTrue(cat.isHidden() && tab.isVisible());
        layout(home);
        nav.getChildAt(2).performClick();
        App.waitFor(() -> cat.isVisible() && "文化".equals(text(cat.getView(), R.id.tv_title)));
        // The list is looked up again from the fragment's current view instead of reusing `list`.
        RecyclerView list2 = cat.getView().findViewById(R.id.recycler_activity);
        App.waitFor(() -> list2.getAdapter().getItemCount() == 1);
        assertEquals("龙井村采茶体验", text(first(list2), R.id.tv_title));
        // its search keeps to 文化: 骑行 (a 运动 activity) finds nothing
        ((TextView) cat.getView().findViewById(R.id.et_home_cat)).setText("骑行");
        // The search is limited to the open category, so a title that belongs to the other
        // category gives 0 rows.
        App.waitFor(() -> list2.getAdapter().getItemCount() == 0);
    }

    @Test
    public void detailsCountdownEndsWithTheActivityStarted() {
        // Sets the start one minute ahead, in the same pattern the store uses for times, so the
        // countdown opens showing under a minute.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 60000));
        Store.byId(server.store().posts, 2).put("task_start_time", start);
        HomeActivity home = home();
        clickRow(home.findViewById(R.id.recycler_activity), "龙井村采茶体验");
        WtoolBarFragmentActivity details = App.next();
        App.waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_play_time).startsWith("距离活动开始还有:00分"));
        // Advances the main looper's clock by 61 seconds, which runs the countdown's queued ticks
        // past the start time without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("活动已开始", text(details.getWindow().getDecorView(), R.id.tv_play_time));
    }

    @Test
    public void enrolFromDetailsAndPayFromBalanceShowsTheOrderPaidAndAlipayLeavesItUnpaid() {
        // a fourth pay method: all four are listed, the last (balance) chosen
        server.store().payTypes.add(0, Store.o("name", "云闪付", "icon", "", "payment", 5));
        HomeActivity home = home();
        clickRow(home.findViewById(R.id.recycler_activity), "龙井村采茶体验");
        WtoolBarFragmentActivity details = App.next();
        assertTrue(App.fragment(details) instanceof ActivityDetailsFragment);
        // The remaining places are the maximum minus those joined, for example 10 − 2 = 8, the
        // same 2/10 the goods-item test shows.
        App.waitFor(() -> "仅剩8个名额".equals(text(details.getWindow().getDecorView(), R.id.tv_people_num)));
        assertEquals("龙井村采茶体验", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("发起者承担", text(details.getWindow().getDecorView(), R.id.tv_pay_type));
        App.click(details, R.id.next);
        WtoolBarFragmentActivity order = App.next();
        assertTrue(App.fragment(order) instanceof MakePlayOrderFragment);
        App.waitFor(() -> "10.0".equals(text(order.getWindow().getDecorView(), R.id.sum_price)));
        App.click(order, R.id.submit);
        // Submitting the order creates the enrol record with status "1", unpaid, before any pay
        // method is chosen.
        SelectPlayPayActivity pay = started();
        assertEquals("10.0", text(pay.getWindow().getDecorView(), R.id.tv_price));
        RecyclerView types = pay.findViewById(R.id.recycler_view);
        App.waitFor(() -> types.getAdapter().getItemCount() == 4);
        JSONObject enrol = server.store().postOrders.get(server.store().postOrders.size() - 1);
        assertEquals("1", enrol.getString("status"));

        // Confirming with this row leaves the order at status "1" and the pay screen open, so only
        // the balance path settles an order here.
        clickRow(types, "支付宝");
        App.click(pay, R.id.sure_btn);
        App.settle();
        assertEquals("1", enrol.getString("status"));
        assertFalse(pay.isFinishing());

        // Paying from the balance sets status "2" and takes the price from user 1's money: 1000 −
        // 10 = 990.
        clickRow(types, "余额支付");
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> "报名成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", enrol.getString("status"));
        assertEquals(990, server.store().user(1).getDoubleValue("money"), 0.001);
        // After paying, the app opens the my-orders host; its tab 0 lists the paid order.
        WtoolBarFragmentActivity mine = started();
        StartOrderFragment tabs = App.fragment(mine);
        RecyclerView rows = startList(tabs, 0);
        App.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("已支付", text(first(rows), R.id.type));
        assertEquals("龙井村采茶体验", text(first(rows), R.id.tv_play_name));
        // A pull-to-refresh whose request fails keeps the row already shown.
        App.pullFails(server, (View) rows.getParent(), false);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void payScreenWithNoPayMethodIgnoresConfirmAndShowsAFailedRequest() {
        App.login(server, "13800000000");
        // With no pay methods listed, confirming does nothing and the screen does not finish.
        server.store().payTypes.clear();
        SelectPlayPayActivity pay = payScreen();
        App.settle();
        App.click(pay, R.id.sure_btn);
        assertFalse(pay.isFinishing());

        // Once the server is stopped, a new pay screen's request fails. The toast queue is reset
        // first, so the wait can only pass on a toast raised by that failure.
        server.stop();
        ShadowToast.reset();
        payScreen();
        App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Builds the pay screen directly, with the ORDERID and price extras it reads, without going
     * through an order.
     */
    private static SelectPlayPayActivity payScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPlayPayActivity.class)
                .putExtra("ORDERID", "1").putExtra("price", "10.0");
        return Robolectric.buildActivity(SelectPlayPayActivity.class, intent).setup().get();
    }

    @Test
    public void aPictureWhoseUploadFailsLeavesTheGridAndDeletingKeepsToTheRest() {
        WtoolBarFragmentActivity fa = publishForm(home()).get();
        // The first picture uploads. The second is picked after the server stops, its upload
        // fails, and it is not added. The grid then holds 2 cells, one picture plus the add cell.
        // Deleting the picture leaves only the add cell, and imgRep ends up empty.
        picture(fa, R.id.recyclerView, 2);
        server.stop();
        picture(fa, R.id.recyclerView, 3);
        RecyclerView grid = fa.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        first(grid).findViewById(R.id.btn_del).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(((FaBuFirstFragment) App.fragment(fa)).imgRep.isEmpty());
    }

    @Test
    public void publishFromACategoryWithPicturesTagsTimesVenueAndMapPointThenPayTheFee() throws Exception {
        // Sets a publish fee of 5; paying it later takes the balance from 1000 to 995.
        server.store().config.put("publish_fee", 5);
        HomeActivity home = home();
        ActivityController<WtoolBarFragmentActivity> form = publishForm(home);
        Fragment cat = home.getSupportFragmentManager().findFragmentByTag(HomeCatFragment.class.getName());
        WtoolBarFragmentActivity fa = form.get();
        // Submitting the empty form reports the missing venue before any other field.
        App.click(fa, R.id.next);
        assertEquals("请您选择活动地点", ShadowToast.getTextOfLatestToast());

        // One picture goes into each of the main, gallery and detail grids. They come back on the
        // post as an /uploads/ image and as one entry each in images and content_img.
        picture(fa, R.id.recyclerView_main, 1);
        picture(fa, R.id.recyclerView, 2);
        picture(fa, R.id.recyclerView_detail, 3);
        App.type(fa, R.id.et_fa_bu_them, "西湖边晨跑");
        App.type(fa, R.id.et_content, "六点断桥集合");
        App.type(fa, R.id.et_person_num, "6");
        App.type(fa, R.id.phone, "13800000000");
        // The counter shows the 5 characters of the typed title against a limit of 50.
        assertEquals("5/50", text(fa.getWindow().getDecorView(), R.id.tv_et_length));
        // Index 0 of the person-type and cancel-type list dialogs is stored as join_ask "1" and
        // is_cancel "1". Index 0 of the cancel type is displayed as 不可取消.
        App.click(fa, R.id.tv_person_type);
        item(0);
        App.click(fa, R.id.tv_cancel_type);
        item(0);
        assertEquals("不可取消", text(fa.getWindow().getDecorView(), R.id.tv_cancel_type));

        App.click(fa, R.id.tv_select_mark);
        WtoolBarFragmentActivity tags = App.next();
        App.waitFor(() -> tagView(tags, "亲子") != null);
        // Pressing next with no tag picked only raises a toast. After two tags are picked the
        // picker finishes, the post gets cart_ids [1,5], and ll_mark shows 2 boxes.
        App.click(tags, R.id.next);
        assertEquals("未选择标签", ShadowToast.getTextOfLatestToast());
        tagView(tags, "运动").performClick();
        tagView(tags, "亲子").performClick();
        App.click(tags, R.id.next);
        assertTrue(tags.isFinishing());

        App.click(fa, R.id.tv_address);
        WtoolBarFragmentActivity venues = App.next();
        RecyclerView orders = venues.findViewById(R.id.rv_test);
        // The venue list offers two rows. Choosing one finishes the picker and writes that venue's
        // address into the form.
        App.waitFor(() -> orders.getAdapter().getItemCount() == 2);
        clickRow(orders, "瑜伽体验课（3人）");
        assertTrue(venues.isFinishing());
        assertEquals("杭州市西湖区文三路100号", text(fa.getWindow().getDecorView(), R.id.tv_address));

        // the map can't draw here: the point is the last fix, as the map starts on it
        AppUtils.LAT = 30.2590;
        AppUtils.LNG = 120.1513;
        App.click(fa, R.id.tv_select_address);
        WtoolBarFragmentActivity map = App.next();
        App.type(map, R.id.et_address, "断桥东侧");
        App.click(map, R.id.sure);
        assertTrue(map.isFinishing() && AppUtils.ding);
        // Pausing and resuming makes the form read the chosen point and tags again, so they show
        // on screen.
        form.pause().resume();
        assertEquals("断桥东侧", text(fa.getWindow().getDecorView(), R.id.tv_select_address));
        assertEquals(2, ((ViewGroup) fa.findViewById(R.id.ll_mark)).getChildCount());

        // The activity starts next year at 08:00. An enrolment end at 09:00 is rejected for being
        // later than the start; 07:00 passes, and the stored enroll_end_time ends with 07:00:00.
        time(fa, R.id.play_start, 1, 8);
        time(fa, R.id.send_start, 1, 9);
        App.click(fa, R.id.next);
        assertEquals("报名时间必须小于活动时间!", ShadowToast.getTextOfLatestToast());
        time(fa, R.id.send_start, 1, 7);
        App.click(fa, R.id.next);
        SelectPlayPayActivity pay = started();
        assertEquals("确认发布", text(pay.getWindow().getDecorView(), R.id.sure_btn));
        JSONObject post = server.store().posts.get(server.store().posts.size() - 1);
        assertEquals("西湖边晨跑", post.getString("title"));
        // The post is stored with status 0 and only changes to 1 once the fee is paid.
        assertEquals(0, post.getIntValue("status"));
        assertEquals("[1,5]", post.getJSONArray("cart_ids").toJSONString());
        assertEquals("6", post.getString("number"));
        assertEquals("1", post.getString("join_ask"));
        assertEquals("1", post.getString("is_cancel"));
        assertTrue(post.getString("image").contains("/uploads/"));
        assertEquals(1, post.getJSONArray("images").size());
        assertEquals(1, post.getJSONArray("content_img").size());
        assertTrue(post.getString("enroll_end_time").endsWith(" 07:00:00"));

        RecyclerView types = pay.findViewById(R.id.recycler_view);
        App.waitFor(() -> types.getAdapter().getItemCount() == 3);
        // Confirming without clicking any row takes the fee from the balance, so the money drops
        // to 995 and the app goes back to HomeActivity.
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> post.getIntValue("status") == 1);
        assertEquals(995, server.store().user(1).getDoubleValue("money"), 0.001);
        Intent back = waitStarted();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // the category the form was opened from shows again, with the new activity
        RecyclerView list = cat.getView().findViewById(R.id.recycler_activity);
        // The category the form came from now lists 4 activities, its 3 earlier ones plus the new
        // post.
        App.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(cat.isVisible());
        // its enrol page shows the cancel rule chosen
        clickRow(list, "西湖边晨跑");
        WtoolBarFragmentActivity details = App.next();
        App.waitFor(() -> "西湖边晨跑".equals(text(details.getWindow().getDecorView(), R.id.tv_title)));
        App.click(details, R.id.next);
        WtoolBarFragmentActivity order = App.next();
        // The order page shows 不允许取消 for a post stored with is_cancel "1".
        App.waitFor(() -> "不允许取消".equals(text(order.getWindow().getDecorView(), R.id.cancel)));
    }

    @Test
    public void myActivityOrdersByStatusPayCancelAndOpenDetails() {
        HomeActivity home = home();
        // An enrolment by user 1 for post 2: status "1", unpaid, price 10. A team publish order
        // for post 3: status "11", paid, free.
        JSONObject enrol = order(5, "enroll", false, 2, "1", "0", 10);
        JSONObject invite = order(6, "publish", true, 3, "11", "1", 0);
        Bundle args = new Bundle();
        // StartList 0 opens the tabbed list on its first tab, where the enrol order appears as
        // 待支付.
        args.putInt("StartList", 0);
        WtoolBarFragmentActivity.createFragment(home, StartOrderFragment.class, args);
        WtoolBarFragmentActivity mine = App.next();
        StartOrderFragment tabs = App.fragment(mine);
        RecyclerView joined = startList(tabs, 0);
        App.waitFor(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals("待支付", text(first(joined), R.id.type));

        // The row's pay button opens the pay screen. Confirming pays from the balance, setting
        // status "2" and lowering the money to 990.
        first(joined).findViewById(R.id.sales).performClick();
        SelectPlayPayActivity pay = App.next();
        RecyclerView types = pay.findViewById(R.id.recycler_view);
        App.waitFor(() -> types.getAdapter().getItemCount() == 3);
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> "报名成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", enrol.getString("status"));
        App.waitFor(pay::isFinishing);
        ((RefreshLayout) ((View) joined.getParent())).autoRefresh();
        App.waitFor(() -> "已支付".equals(text(first(joined), R.id.type)));

        // Cancelling a paid enrolment marks it 已取消 and refunds it: 990 + 10 = 1000.
        first(joined).findViewById(R.id.cancel).performClick();
        App.waitFor(() -> "已取消".equals(text(first(joined), R.id.type)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, server.store().user(1).getDoubleValue("money"), 0.001);
        // Tapping the row opens a web page, with the order id 5 passed in the WebUrl extra.
        first(joined).performClick();
        Intent details = waitStarted();
        assertEquals("https://app.example/dist/#/detailactivity", details.getStringExtra("INTENT_KEY1"));
        assertEquals("&id=5", details.getStringExtra("WebUrl"));

        // Tab 3 lists the publish order, shown as 报名中 for status "11". Cancelling it sets the
        // order to "4" and the third stored post to status 2.
        RecyclerView invites = startList(tabs, 3);
        App.waitFor(() -> invites.getAdapter().getItemCount() == 1);
        assertEquals("报名中", text(first(invites), R.id.type));
        first(invites).findViewById(R.id.cancel).performClick();
        App.waitFor(() -> "已取消".equals(text(first(invites), R.id.type)));
        assertEquals("4", invite.getString("status"));
        assertEquals(2, server.store().posts.get(2).getIntValue("status"));
        first(invites).performClick();
        assertEquals("https://app.example/dist/#/sinder", waitStarted().getStringExtra("INTENT_KEY1"));
    }

    @Test
    public void newerVersionOnTheServerAsksToUpgradeAndDownloadsThePackageToInstall() throws Exception {
        home();
        // While the served version is not newer, no CommonDialog is shown at start.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof CommonDialog);
        }
        // Raises andri_ban and writes the package bytes into target/shop-uploads. The byte
        // comparison at the end shows the download came from this file.
        server.store().config.put("andri_ban", "2.4.0");
        byte[] apk = "PK-new-package".getBytes();
        new File("target/shop-uploads").mkdirs();
        Files.write(new File("target/shop-uploads/shop-app.apk").toPath(), apk);
        App.launch();
        App.pass(1600);
        HomeActivity home = App.next();
        App.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("升级提示", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.dialog_sure).performClick();
        // The install intent is a VIEW of the APK MIME type, with a content URI from the app's
        // file provider.
        Intent install = waitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.yfbbyp.provider", install.getData().getAuthority());
        // The downloaded package is saved as myhouse.apk in the app's external files directory.
        File saved = new File(home.getExternalFilesDir(null), "myhouse.apk");
        assertEquals(new String(apk), new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void oldHomePageOpensACategoryInItsOwnScreen() {
        HomeActivity home = home();
        // ll_da_zi opens the old home page in its own host, listing the 4 seeded activities and
        // the 5 nav items. Its first nav item opens the category in another new host, not in a
        // frame.
        App.click(home, R.id.ll_da_zi);
        WtoolBarFragmentActivity old = App.next();
        RecyclerView list = old.findViewById(R.id.recycler_activity);
        App.waitFor(() -> list.getAdapter().getItemCount() == 4);
        RecyclerView nav = old.findViewById(R.id.recycler_view);
        App.waitFor(() -> nav.getAdapter().getItemCount() == 5);
        first(nav).performClick();
        WtoolBarFragmentActivity cat = App.next();
        assertTrue(App.fragment(cat) instanceof HomeCatFragment);
        assertEquals("运动", text(cat.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView sport = cat.findViewById(R.id.recycler_activity);
        App.waitFor(() -> sport.getAdapter().getItemCount() == 3);
    }

    @Test
    public void moreActivitiesOfAGoodsItemLeadToEnrollingAndTheBannerPageShows() {
        HomeActivity home = home();
        // GoodID 3 lists the single activity linked to that goods item; its row shows
        // joined/maximum as 2/10.
        MorePlayActivity more = Robolectric.buildActivity(MorePlayActivity.class,
                new Intent(home, MorePlayActivity.class).putExtra("GoodID", "3")).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        App.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = first(list);
        assertEquals("龙井村采茶体验", text(row, R.id.more_title));
        assertEquals("2/10", text(row, R.id.tv_person_num));
        assertEquals("全免", text(row, R.id.type));
        assertEquals("不限制", text(row, R.id.sex_more_type));
        // The enrol button finishes the list and opens the order form for that activity.
        row.findViewById(R.id.more_play_submit).performClick();
        assertTrue(more.isFinishing());
        WtoolBarFragmentActivity order = App.next();
        assertTrue(App.fragment(order) instanceof MakePlayOrderFragment);
        App.waitFor(() -> "龙井村采茶体验".equals(text(order.getWindow().getDecorView(), R.id.play_title)));

        // The banner's plays page is hosted on its own, and its back view finishes the host.
        WtoolBarFragmentActivity.createFragment(home, PlaysFragment.class);
        WtoolBarFragmentActivity plays = App.next();
        assertTrue(App.fragment(plays) instanceof PlaysFragment);
        App.click(plays, R.id.back);
        assertTrue(plays.isFinishing());
    }

    /**
     * An activity order of user 1 on the server, as enrolling or publishing leaves it.
     */
    private JSONObject order(int id, String kind, boolean team, int post, String status, String isPay, int price) {
        // Adds the order straight to the server store and returns the same object, so later
        // asserts see the app's writes to it. Status and is_pay are strings, as the app compares
        // them.
        JSONObject order = new JSONObject();
        order.put("id", id);
        order.put("order_no", "P" + id);
        order.put("kind", kind);
        order.put("team", team);
        order.put("user_id", 1);
        order.put("post_id", post);
        order.put("status", status);
        order.put("is_pay", isPay);
        order.put("pay_price", price);
        server.store().postOrders.add(order);
        return order;
    }

    /**
     * Logged in, with the location consent and permission an earlier start gave: the home tab
     * with its activities loaded.
     */
    private HomeActivity home() {
        // Pre-sets the privacy agreement and the location permission, so login skips the
        // first-start dialog seen in the first test.
        Application app = RuntimeEnvironment.getApplication();
        MyPreferences.getInstance(app).setAgreePrivacyAgreement(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = App.login(server, "13800000000");
        RecyclerView list = home.findViewById(R.id.recycler_activity);
        // Returns only once the feed shows at least one row.
        App.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return home;
    }

    /**
     * The activity the app starts once its background work is done.
     */
    private static <T extends Activity> T started() {
        // Waits because the start can happen after background requests finish; App.next() then
        // takes that start.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return App.next();
    }

    /**
     * A picture from the gallery into the add cell (the last) of a picture grid of the publish form.
     */
    private static void picture(WtoolBarFragmentActivity form, int grid, int n) {
        // Calling first() only lays the grid out. The last child is then the add cell, which opens
        // the source list, and item 0 picks the gallery.
        RecyclerView cells = form.findViewById(grid);
        first(cells);
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        App.settle();
        item(0);
        // The pick request is kept to be answered, and the queue is checked to hold the gallery
        // pick so it is not taken later by another wait.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, waitStarted().getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        // The content resolver is given a few bytes for the URI, which the app reads once the
        // picked result comes back.
        shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits for the latest dialog to close, so the upload has finished before the next step.
        App.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Chooses an item of the list dialog shown.
     */
    private static void item(int index) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the list row at `index`, passing the same value as position and id.
        dialog.getListView().performItemClick(null, index, index);
        App.settle();
    }

    /**
     * Opens the time picker of a field and confirms next year's date at hour:00:00.
     */
    private static void time(Activity activity, int field, int years, int hour) {
        // The picker is added as the last child of the content view. Its NumberPickers are
        // collected in tree order, and the indices used here are 0 for the year, 3 for the hour,
        // and 4 and 5, which are set to 0.
        App.click(activity, field);
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> wheels = new ArrayList<>();
        collect(content.getChildAt(content.getChildCount() - 1), NumberPicker.class, wheels);
        NumberPicker year = (NumberPicker) wheels.get(0);
        // Adds to the year the picker shows, so years = 1 gives next year.
        year.setValue(year.getValue() + years);
        ((NumberPicker) wheels.get(3)).setValue(hour);
        ((NumberPicker) wheels.get(4)).setValue(0);
        ((NumberPicker) wheels.get(5)).setValue(0);
        List<View> sure = new ArrayList<>();
        // Clicks the last 确定 view found, in case earlier views with the same text are also in the
        // tree.
        content.findViewsWithText((ArrayList<View>) sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(sure.size() - 1).performClick();
        App.settle();
    }

    private static void collect(View view, Class<?> type, List<View> into) {
        // Depth-first search that does not look inside a match.
        if (type.isInstance(view)) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /**
     * The tag box showing the text, in the tag picker.
     */
    private static View tagView(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the parent of the first matching text view, which is the tag box, or null while
        // none is shown; this lets callers poll it in waitFor.
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    /**
     * The fragment host the app starts next, kept with its controller to pause and resume it.
     */
    /** The publish form, opened from the first nav item's category page. */
    private static ActivityController<WtoolBarFragmentActivity> publishForm(HomeActivity home) {
        // Opens the category of nav item 0 in the home frame, clicks its publish entry, and builds
        // the form from the started intent.
        RecyclerView nav = home.findViewById(R.id.recycler_view);
        App.waitFor(() -> nav.getAdapter().getItemCount() > 0);
        layout(home);
        nav.getChildAt(0).performClick();
        App.settle();
        Fragment cat = home.getSupportFragmentManager().findFragmentByTag(HomeCatFragment.class.getName());
        cat.getView().findViewById(R.id.ll_fa_bu).performClick();
        return host();
    }

    private static ActivityController<WtoolBarFragmentActivity> host() {
        Intent intent = waitStarted();
        // Builds and sets up the activity from that intent and returns the controller, so a caller
        // can pause and resume it.
        return Robolectric.buildActivity(WtoolBarFragmentActivity.class, intent).setup();
    }

    private static Intent waitStarted() {
        // Takes the intent off the queue, so each start is handled only once.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView startList(StartOrderFragment tabs, int tab) {
        ViewPager pager = tabs.getView().findViewById(R.id.view_pager);
        // Waits for all four tabs. getItem is expected to return the page whose view is already
        // inflated, since only its view is read.
        App.waitFor(() -> pager.getAdapter().getCount() == 4);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static void clickRow(RecyclerView list, String text) {
        // Only laid-out, visible rows are searched. Clicking the first row that contains the text
        // lets the click settle; if no row has it, the test fails.
        layout((Activity) list.getContext());
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.getChildAt(i).performClick();
                App.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A GPS fix through the served AMap location SDK, from a location set on the shadow
     * LocationManager once the SDK asked for updates.
     */
    private static void fix(Activity activity, double lat, double lng) throws InterruptedException {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Enables GPS, then waits for the SDK to register for updates, because a simulated
        // location reaches only listeners that are already registered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        App.waitFor(() -> !shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Sets a small accuracy and the current time, so the fix is a fresh, precise one.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
        // Keeps the app's loopers running for up to 20 seconds, until AppUtils.LAT changes from 0.
        long end = System.currentTimeMillis() + 20000;
        while (AppUtils.LAT == 0 && System.currentTimeMillis() < end) {
            App.pass(100);
            Thread.sleep(10);
        }
    }

    private static View first(RecyclerView list) {
        // Laying out first makes getChildAt(0) a real row; it is still null for an empty list.
        layout((Activity) list.getContext());
        return list.getChildAt(0);
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed exact size, giving RecyclerViews room to
        // create their rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 854);
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException or NullPointerException if the id is not a TextView
        // under `root`.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
