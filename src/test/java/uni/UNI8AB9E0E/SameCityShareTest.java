/*
 * Drives the same-city share screens, the me tab and the H5 bridge of Web1Fragment under
 * Robolectric against the test shop server. Same-city tests open the 同城 tab with location granted
 * and fixed coordinates, wait on RecyclerView row counts and compare rows as ';'-joined strings.
 * Bridge tests open an H5 URL, fire onPageFinished by hand, and then play the page's side. page()
 * dispatches a jsCallNative message into the BridgeWebView and runs the main looper, and
 * nativeBack() reads the app's answer out of the last javascript URL the view loaded. Activities
 * started for a result, such as the picker, the scanner and the camera, are answered by hand
 * through ShadowActivity.receiveResult.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import shopserver.Store;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.select_area.SelectBirthdayActivity;
import uni.UNI8AB9E0E.fragment.adolescent.AdolescentFragment;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.order.OrderFragment;
import uni.UNI8AB9E0E.fragment.start_list.StartOrderFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.MyImagePickerActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * Same-city shares, the profile tab and the H5 screens against the local shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityShareTest extends ServerTest {

    /** Opens a fragment in its host, as the app does, and returns the host. */
    private static WtoolBarFragmentActivity open(Activity from, Class<?> fragment, Bundle args) {
        WtoolBarFragmentActivity.createFragment(from, fragment, args);
        return App.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View page(ViewPager pager, int index) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The texts of one id in each row of a list. */
    private static String rows(RecyclerView list, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(';');
        }
        return s.toString();
    }

    /** Opens the 同城 tab with location allowed, at a map pick beside the Broken Bridge. */
    private static ViewPager sameCity(HomeActivity home) {
        // Location is granted and LAT and LNG are set before the tab is clicked, so the first
        // requests already use this point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppUtils.LAT = 30.2590;
        AppUtils.LNG = 120.1513;
        App.viewWithText(home, "同城").performClick();
        App.waitFor(() -> home.findViewById(R.id.view_pager) != null);
        return home.findViewById(R.id.view_pager);
    }

    private static RecyclerView list(ViewPager pager, int tab, int count) {
        // A page's view is null until its fragment has been created, so it is waited for before
        // its list is read.
        App.waitFor(() -> page(pager, tab) != null);
        RecyclerView list = page(pager, tab).findViewById(R.id.recycler_view);
        // count is the number of attached rows, not adapter items.
        App.waitFor(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void sameCityHotAndNearbyTabsPageUntilTheServerRunsOut() {
        ViewPager pager = sameCity(App.login(server, "13800000000"));
        RecyclerView hot = list(pager, 0, 3);
        assertEquals("杭州市西湖区北山街道;杭州市西湖区龙井村;杭州市西湖区断桥;", rows(hot, R.id.name));
        // The hot tab orders by the tv_num count, 2;1;0, while the nearby tab puts 断桥, beside the
        // set point, first.
        assertEquals("2;1;0;", rows(hot, R.id.tv_num));
        RecyclerView near = list(pager, 1, 3);
        assertEquals("杭州市西湖区断桥;杭州市西湖区北山街道;杭州市西湖区龙井村;", rows(near, R.id.name));

        RefreshLayout refresh = page(pager, 0).findViewById(R.id.refresh_layout);
        // The first load-more starts, but once it ends with nothing new the layout is marked as
        // having no more data. A second autoLoadMore then returns false, and the list keeps its
        // three items.
        assertTrue(refresh.autoLoadMore());
        App.waitFor(() -> !refresh.isLoading());
        assertFalse(refresh.autoLoadMore());
        assertEquals(3, hot.getAdapter().getItemCount());
        // A failed pull must keep the three rows.
        App.pullFails(server, (View) refresh, false);
        assertEquals(3, hot.getAdapter().getItemCount());
    }

    /** A text of the share's action bar (the replies below have their own like counts). */
    private static String bar(Activity detail, int id) {
        // iv_love's parent is the action bar, and searching from it avoids the tv_zan of a reply
        // row, which an activity-wide findViewById could reach first.
        return ((TextView) ((View) detail.findViewById(R.id.iv_love).getParent()).findViewById(id)).getText().toString();
    }

    @Test
    public void shareDetailLikesCollectsAndRepliesAndRefusesAnEmptyReply() {
        HomeActivity home = App.login(server, "13800000000");
        list(sameCity(home), 0, 3).getChildAt(0).performClick();
        WtoolBarFragmentActivity detail = App.next();
        // A like count of 2 is the sign that the detail has loaded.
        App.waitFor(() -> "2".equals(bar(detail, R.id.tv_zan)));
        assertEquals("苹果很甜", text(detail, R.id.tv_title));
        JSONObject share = Store.byId(server.store().shares, 1);

        // User 1 had liked this share, so the click takes the like back: the count drops to 1 and
        // the id leaves likes.
        App.click(detail, R.id.iv_love);
        App.waitFor(() -> "1".equals(bar(detail, R.id.tv_zan)));
        assertFalse(share.getJSONArray("likes").contains(1));
        // Collecting works the other way, adding user 1 and raising the count to 2.
        App.click(detail, R.id.iv_cang);
        App.waitFor(() -> "2".equals(bar(detail, R.id.tv_cang)));
        assertTrue(share.getJSONArray("cangs").contains(1));

        // Blank spaces count as empty, so the toast shows and nothing is sent.
        App.type(detail, R.id.comment_edit, "  ");
        App.click(detail, R.id.tv_commit_content);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        App.type(detail, R.id.comment_edit, "我也买了");
        App.click(detail, R.id.tv_commit_content);
        // tv_ping reaching 3 and the store holding 3 replies show that the one reply reached the
        // server; it then shows first and the input is cleared.
        App.waitFor(() -> "3".equals(text(detail, R.id.tv_ping)));
        RecyclerView replies = detail.findViewById(R.id.recycler_view);
        App.waitFor(() -> rows(replies, R.id.tv_user_content).startsWith("我也买了;"));
        assertEquals("", text(detail, R.id.comment_edit));
        assertEquals(3, server.store().pings.size());
    }

    @Test
    public void aLikedReplyReloadsTheRepliesOnceAndBuyWaitsForTheShare() {
        // Adds 19 replies to comment 1, with ids 3 to 21, so the list runs past its first load.
        for (int i = 0; i < 19; i++) {
            server.store().pings.add(JSON.parseObject("{id:" + (3 + i) + ",comment_id:1,user_id:2,content:'回复',likes:[],addtime:'2024-05-03 10:00:00'}"));
        }
        HomeActivity home = App.login(server, "13800000000");
        RecyclerView shares = list(sameCity(home), 0, 3);
        shares.getChildAt(0).performClick();
        WtoolBarFragmentActivity detail = App.next();
        RecyclerView replies = detail.findViewById(R.id.recycler_view);
        // The first load shows 20 replies, and one load-more brings the total to 21.
        App.waitFor(() -> replies.getAdapter().getItemCount() == 20);
        assertTrue(((RefreshLayout) detail.findViewById(R.id.home_refresh)).autoLoadMore());
        App.waitFor(() -> replies.getAdapter().getItemCount() == 21);
        // Liking the top reply reloads the list once: the count leaves 21 and settles at 20. The
        // store shows reply 21 liked by user 1, so the top row is reply 21.
        replies.getChildAt(0).findViewById(R.id.iv_zan).performClick();
        App.waitFor(() -> replies.getAdapter().getItemCount() != 21);
        assertEquals(20, replies.getAdapter().getItemCount());
        assertTrue(Store.byId(server.store().pings, 21).getJSONArray("likes").contains(1));

        // the share did not load: 去购买 has no goods to open
        server.stop();
        shares.getChildAt(0).performClick();
        WtoolBarFragmentActivity failed = App.next();
        // settle lets the failed request finish before the buy button is tapped.
        App.settle();
        App.click(failed, R.id.tv_buy);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Runs with native graphics so drawn pixels can be read, since the test compares the first
     * slide's pixel at (1,1).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWithVideoPlaysItFromTheLastBannerPicture() {
        HomeActivity home = App.login(server, "13800000000");
        list(sameCity(home), 1, 3).getChildAt(0).performClick();
        WtoolBarFragmentActivity detail = App.next();
        Banner banner = detail.findViewById(R.id.banner);
        ViewPager pictures = (ViewPager) banner.getChildAt(0);
        // The banner has two slides, and the last one opens the video; waiting on the count also
        // waits for the adapter to exist.
        App.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);

        // hidden and shown again, the detail loads again: the photo stays without the play mark
        int photo = firstSlide(pictures).getPixel(1, 1);
        // The old adapter is kept to tell when the reload has replaced it.
        Object built = pictures.getAdapter();
        Fragment shown = App.fragment(detail);
        // Hiding and then showing the fragment makes the detail load again, which builds a new
        // banner adapter.
        detail.getSupportFragmentManager().beginTransaction().hide(shown).commitNow();
        detail.getSupportFragmentManager().beginTransaction().show(shown).commitNow();
        App.waitFor(() -> pictures.getAdapter() != built && pictures.getAdapter().getCount() == 2);
        // The same pixel before and after shows that the photo was redrawn without a play mark
        // over it.
        assertEquals(photo, firstSlide(pictures).getPixel(1, 1));

        // Jumps to item 1 without animation; the child furthest right by left position is then the
        // last slide.
        pictures.setCurrentItem(1, false);
        App.settle();
        View last = pictures.getChildAt(0);
        for (int i = 1; i < pictures.getChildCount(); i++) {
            if (pictures.getChildAt(i).getLeft() > last.getLeft()) {
                last = pictures.getChildAt(i);
            }
        }
        last.performClick();
        WtoolBarFragmentActivity player = App.next();
        VideoView video = player.findViewById(R.id.videoView);
        // The player gets the share's video URL under the server base and starts playing.
        assertEquals(server.store().base + "/uploads/share-3.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        // the detail left while it loads again (a new like shows it has come): the cover that
        // comes later is dropped
        Store.byId(server.store().shares, 3).getJSONArray("likes").add(2);
        detail.getSupportFragmentManager().beginTransaction().hide(shown).commitNow();
        // The like count reaching 1 shows that the reload has answered while the fragment is
        // hidden.
        App.waitFor(() -> "1".equals(bar(detail, R.id.tv_zan)));
        // The fragment is removed before the cover arrives, and the two settles run the late work;
        // the test passes as long as nothing throws.
        detail.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        App.settle();
        App.settle();
    }

    /** The bitmap the banner shows at position 0. */
    private static Bitmap firstSlide(ViewPager pictures) {
        App.settle();
        // The slide with the smallest left is position 0, whatever order the pager keeps its
        // children in.
        View first = pictures.getChildAt(0);
        for (int i = 1; i < pictures.getChildCount(); i++) {
            if (pictures.getChildAt(i).getLeft() < first.getLeft()) {
                first = pictures.getChildAt(i);
            }
        }
        // The slide must be an ImageView holding a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) first).getDrawable()).getBitmap();
    }

    /** Opens Web1Fragment on an H5 page and lets the page finish loading (its bridge is then in). */
    private static BridgeWebView web1(Activity from, String url) {
        Bundle args = new Bundle();
        args.putString("INTENT_KEY1", url);
        WtoolBarFragmentActivity host = open(from, Web1Fragment.class, args);
        BridgeWebView view = host.findViewById(R.id.webView);
        // The shadow WebView does not run pages, so the client's onPageFinished is called by hand
        // with the loaded URL.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        return view;
    }

    /** The page calls the app's bridge handler with {"type","data"}, as the H5 page does. */
    private static void page(BridgeWebView view, String type, Object data) {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("data", data);
        JSONObject message = new JSONObject();
        // JsBridge routes on handlerName. data is the page's JSON body as a string, and callbackId
        // lets the app answer.
        message.put("handlerName", "jsCallNative");
        message.put("data", body.toJSONString());
        message.put("callbackId", "cb_page");
        view.dispatchMessage(message.toJSONString());
        // Idling the main looper runs the handler, and anything it posts, before the test checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data of the last message the app sent to the page's handler nativeBack. */
    private static JSONObject nativeBack(BridgeWebView view, String type) {
        String url = shadowOf(view).getLastLoadedUrl();
        // The app answers by loading a javascript URL whose one quoted argument is the escaped
        // message JSON. The text between (' and ') is taken, and the escapes for quotes, percent
        // signs and backslashes are undone.
        String json = url.substring(url.indexOf("('") + 2, url.lastIndexOf("')"))
                .replace("\\'", "'").replace("\\u0025", "%").replace("\\\\", "\\");
        JSONObject message = JSON.parseObject(json);
        assertEquals("nativeBack", message.getString("handlerName"));
        // The message's data is itself JSON text holding type and data, so it is parsed a second
        // time.
        JSONObject back = JSON.parseObject(message.getString("data"));
        assertEquals(type, back.getString("type"));
        return back.getJSONObject("data");
    }

    private static WtoolBarFragmentActivity host(BridgeWebView view) {
        // The BridgeWebView's context is its host activity.
        return (WtoolBarFragmentActivity) view.getContext();
    }

    private static String pageUrl(WtoolBarFragmentActivity host) {
        return shadowOf((WebView) host.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void meTabShowsProfileAndOrderCountersFromTheServer() {
        HomeActivity home = App.login(server, "13800000000");
        int unsent = 0;
        for (JSONObject order : server.store().orders) {
            // Counts the store's paid but unsent orders of user 1, so the badge check follows
            // whatever data the store holds.
            if (order.getIntValue("user_id") == 1 && order.getIntValue("is_pay") == 1 && order.getIntValue("is_send") == 0) {
                unsent++;
            }
        }
        App.viewWithText(home, "我的").performClick();
        App.waitFor(() -> "小杭".equals(text(home, R.id.username)));
        assertEquals("已认证", text(home, R.id.tv_real));
        assertEquals("UID:1", text(home, R.id.tv_uid));
        assertEquals("热爱生活，热爱运动", text(home, R.id.user_personality));
        assertEquals("狮子座", text(home, R.id.integral));
        assertEquals("2", text(home, R.id.tv_fans));
        assertEquals("1000.0", text(home, R.id.tv_money));
        assertEquals(String.valueOf(unsent), text(home, R.id.un_send_order_num));
        // With nothing unpaid to count, that badge is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.un_pay_order_num).getVisibility());
    }

    @Test
    public void meShortcutsOpenTheirScreensWithTheTokenInH5Urls() {
        HomeActivity home = App.login(server, "13800000000");
        String token = AppUtils.getMember().access_token;
        App.viewWithText(home, "我的").performClick();
        App.waitFor(() -> "小杭".equals(text(home, R.id.username)));
        App.click(home, R.id.photo);
        // Each H5 shortcut appends the member's access token, and the fans entry also adds
        // status=2.
        assertEquals("https://h5.shop.example/dist/#/EditPage?access_token=" + token, pageUrl(App.next()));
        App.click(home, R.id.ll_fan);
        assertEquals("https://h5.shop.example/dist/#/FansAndAttention?access_token=" + token + "&status=2", pageUrl(App.next()));
        App.click(home, R.id.ll_shop);
        assertEquals("https://h5.shop.example/dist/#/StoreManagementPage?access_token=" + token, pageUrl(App.next()));
        App.click(home, R.id.un_send_order_linear);
        assertTrue(App.fragment(App.next()) instanceof OrderFragment);
        App.click(home, R.id.ll_join);
        assertTrue(App.fragment(App.next()) instanceof StartOrderFragment);
        App.click(home, R.id.tv_yin);
        assertTrue(App.fragment(App.next()) instanceof WebFragment);
        App.click(home, R.id.tv_real);
        // The verified label starts nothing for a user who is already verified.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With CALL_PHONE granted, confirming the dialog dials directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        App.click(home, R.id.ll_phone);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("是否确认拨打电话:4001234567", ((TextView) call.findViewById(R.id.dialog_content)).getText().toString());
        call.findViewById(R.id.dialog_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void mySharesAndCollectionsListTheirSharesAndOpenTheDetail() {
        HomeActivity home = App.login(server, "13800000000");
        App.viewWithText(home, "我的").performClick();
        App.waitFor(() -> "小杭".equals(text(home, R.id.username)));
        App.click(home, R.id.ll_fen_xiang);
        WtoolBarFragmentActivity shares = App.next();
        assertEquals("我的分享", text(shares, R.id.tv_title));
        RecyclerView mine = shares.findViewById(R.id.recycler_view);
        App.waitFor(() -> mine.getChildCount() == 1);
        assertEquals("今年的明前茶，豆香浓。;", rows(mine, R.id.tv_repayment));

        App.click(home, R.id.ll_shou_cang);
        WtoolBarFragmentActivity kept = App.next();
        assertEquals("我的收藏", text(kept, R.id.tv_title));
        RecyclerView cang = kept.findViewById(R.id.recycler_view);
        App.waitFor(() -> cang.getChildCount() == 1);
        assertEquals("今天的西湖太美了。;", rows(cang, R.id.tv_repayment));
        cang.getChildAt(0).performClick();
        WtoolBarFragmentActivity detail = App.next();
        App.waitFor(() -> "断桥日落".equals(text(detail, R.id.tv_title)));

        // Failed pulls on both lists must leave their rows in place.
        App.pullFails(server, shares.findViewById(R.id.home_refresh), false);
        App.pullFails(server, kept.findViewById(R.id.home_refresh), false);
        assertEquals(1, cang.getChildCount());
    }

    private static void pickArea(Activity select, String name, java.util.function.BooleanSupplier then) {
        // Waits for the area name, clicks it, then waits for then, which is either the next
        // level's name or the picker finishing.
        App.waitFor(() -> App.viewWithText(select, name) != null);
        App.viewWithText(select, name).performClick();
        App.waitFor(then);
    }

    @Test
    public void h5BridgePicksAreaUploadsPhotoCopiesTextAndShowsMerchantCode() throws Exception {
        HomeActivity home = App.login(server, "13800000000");
        BridgeWebView view = web1(home, "https://h5.shop.example/dist/#/ShopAply");
        page(view, "ShopAplyJDAdressSelect", "");
        Activity select = App.next();
        // The area picker is started with INTENT_KEY2 set to "f".
        assertEquals("f", select.getIntent().getStringExtra("INTENT_KEY2"));
        pickArea(select, "浙江省", () -> App.viewWithText(select, "杭州市") != null);
        pickArea(select, "杭州市", () -> App.viewWithText(select, "西湖区") != null);
        pickArea(select, "西湖区", select::isFinishing);
        JSONObject area = nativeBack(view, "ShopAplyJDAdressSelect");
        assertEquals("浙江省-杭州市-西湖区", area.getString("adressNames"));
        // Three levels are picked, so the fourth id in the array stays null.
        assertEquals("[\"330000\",\"330100\",\"330106\",null]", area.getJSONArray("adressIDs").toJSONString());

        // The first item of the chooser dialog leads to ACTION_PICK. The picked file is handed
        // back as a file URI and uploaded, and its server URL comes back to the page.
        page(view, "ShopAplyDoorHeadPhoto", "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Activity host = host(view);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(host.getCacheDir(), "door.jpg");
        // A five-byte file is enough for the upload path here.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.waitFor(() -> shadowOf(view).getLastLoadedUrl().contains("ShopAplyDoorHeadPhoto"));
        String url = nativeBack(view, "ShopAplyDoorHeadPhoto").getString("imageUrl");
        assertTrue(url, url.startsWith(server.store().base + "/uploads/"));

        page(view, "ShopAplyProductPhotos", "");
        ShadowActivity.IntentForResult photos = shadowOf(host).getNextStartedActivityForResult();
        // Product photos go through MyImagePickerActivity, whose result carries the chosen paths
        // in selectItems.
        assertEquals(MyImagePickerActivity.class.getName(), photos.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(host).receiveResult(photos.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
        App.waitFor(() -> shadowOf(view).getLastLoadedUrl().contains("ShopAplyProductPhotos"));
        String product = nativeBack(view, "ShopAplyProductPhotos").getString("imageUrl");
        assertTrue(product, product.startsWith(server.store().base + "/uploads/"));

        // MakingCall with a capital M copies its text to the clipboard, while the lowercase
        // makingCall further down dials.
        page(view, "MakingCall", "WX-shop-2024");
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WX-shop-2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        page(view, "receiveMoneyCode", "");
        App.waitFor(() -> shadowOf(view).getLastLoadedUrl().contains("receiveMoneyCode"));
        // The merchant code answer is an image URL under the server base.
        assertEquals(server.store().base + "/img/mch-qrcode-1.png", nativeBack(view, "receiveMoneyCode").getString("imageUrl"));
    }

    /** A photo of a QR code holding text, as the camera app hands it back. */
    private static Bitmap qr(String text) throws Exception {
        // Draws the BitMatrix pixel by pixel into a 200 × 200 bitmap, black for set modules and
        // white elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /** Scans a QR code with the scanner the app started and hands its answer back to the page's host. */
    private static void scan(Activity host, String code) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner is built from the intent the host started, so it sees the same extras.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        App.viewWithText(scanner, "拍照扫码").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        // The camera answer carries the bitmap under data, the form a thumbnail result takes.
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", qr(code)));
        assertTrue(scanner.isFinishing());
        // Robolectric does not pass results between activities on its own, so the scanner's result
        // code and intent are handed to the host here.
        shadowOf(host).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void h5BridgeScansAVisitCodeAndAsksAgainForAWrongOne() throws Exception {
        HomeActivity home = App.login(server, "13800000000");
        // Camera permission is granted first so that the scan request starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BridgeWebView view = web1(home, "https://h5.shop.example/dist/#/AppointmentDetails");
        page(view, "AppointmentDetailsScan", "");
        // A code that is not a visit code brings up the retry dialog. Confirming it starts the
        // scanner again, which the second scan expects.
        scan(host(view), "http://example.com/x");
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals("请扫描相关二维码", ((TextView) wrong.findViewById(R.id.dialog_content)).getText().toString());
        wrong.findViewById(R.id.dialog_sure).performClick();
        scan(host(view), "VISIT2024Q00000001234");
        assertEquals("VISIT2024Q00000001234", nativeBack(view, "AppointmentDetailsScan").getString("qRCode"));
    }

    @Test
    public void h5BridgeRechargeStaysUnpaidAndShopApplicationIsStored() {
        HomeActivity home = App.login(server, "13800000000");
        BridgeWebView view = web1(home, "https://h5.shop.example/dist/#/MobileRecharge");
        JSONObject recharge = new JSONObject();
        recharge.put("mobile", "1380000");
        recharge.put("pay_price", 50);
        recharge.put("send_price", 2);
        recharge.put("pay_type", "alipay");
        // 1380000 has seven digits and is refused by the mobile format check.
        page(view, "MobileRechargeType", recharge);
        App.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        recharge.put("mobile", "13800000000");
        page(view, "MobileRechargeType", recharge);
        App.waitFor(() -> server.store().recharges.size() == 1);
        App.settle();
        // The recharge is stored unpaid, since no payment completes here, and the page stays open.
        assertEquals(0, server.store().recharges.get(0).getIntValue("is_pay"));
        assertFalse(host(view).isFinishing());

        JSONObject shop = new JSONObject();
        shop.put("tel", "0571-88886666");
        page(view, "ShopAplyInfo", shop);
        // The name is checked first, so a body with only tel is refused.
        App.waitFor(() -> "请填写店铺名称".equals(ShadowToast.getTextOfLatestToast()));
        shop.put("name", "西湖茶铺");
        shop.put("province_id", 330000);
        shop.put("city_id", 330100);
        shop.put("district_id", 330106);
        shop.put("address", "龙井路1号");
        page(view, "ShopAplyInfo", shop);
        App.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject stored = server.store().applications.get(0);
        assertEquals("西湖茶铺", stored.getString("name"));
        // getString gives the district as text whether the store kept it as a number or a string.
        assertEquals("330106", stored.getString("district_id"));
    }

    @Test
    public void h5BridgeNavigatesCallsOpensSharesAndLogsOut() {
        HomeActivity home = App.login(server, "13800000000");
        BridgeWebView view = web1(home, "https://h5.shop.example/dist/#/StoreDisplay");
        JSONObject point = new JSONObject();
        point.put("latitude", "30.2590");
        point.put("longitude", "120.1513");
        page(view, "NavigationGo", point);
        // Without a map app installed, the app only shows a toast.
        assertEquals("请先下载安装高德地图或百度地图！", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package under that name brings up the chooser. Its first item opens a navi
        // URI built from the page's latitude and longitude.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        page(view, "NavigationGo", point);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("androidamap://navi?sourceApplication=amap&lat=30.2590&lon=120.1513&dev=1&style=0", navi.getDataString());
        assertEquals("com.autonavi.minimap", navi.getPackage());

        JSONObject id = new JSONObject();
        id.put("id", "2");
        // ShareDetail opens the share with that id, here the one titled 龙井真香.
        page(view, "ShareDetail", id);
        WtoolBarFragmentActivity share = App.next();
        App.waitFor(() -> "龙井真香".equals(text(share, R.id.tv_title)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JSONObject phone = new JSONObject();
        phone.put("key", "057188886666");
        // makingCall asks first and dials the key after the confirm.
        page(view, "makingCall", phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals("tel:057188886666", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // OutLogin confirms, clears the login, finishes the H5 host and opens the login screen.
        page(view, "OutLogin", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        assertTrue(host(view).isFinishing());
        assertTrue(App.fragment(App.next()) instanceof LoginFragment);
    }

    @Test
    public void h5BridgeClosesTheAccountAfterConfirming() {
        HomeActivity home = App.login(server, "13800000000");
        BridgeWebView view = web1(home, "https://h5.shop.example/dist/#/Setting");
        // Closing the account needs the dialog's confirm, after which the server deletes the user
        // and the app logs out.
        page(view, "AlertIsCloseAnAccount", "");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("注销后您的账号全部数据权益都将会清除，记录将无法访问和找回",
                ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.dialog_sure).performClick();
        App.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().userByMobile("13800000000"));
        assertFalse(AppUtils.isLogin());
        assertTrue(App.fragment(App.next()) instanceof LoginFragment);
    }

    @Test
    public void youthSwitchOnThePageShowsTheYouthScreenFromTheSameCityTab() {
        HomeActivity home = App.login(server, "13800000000");
        BridgeWebView view = web1(home, "https://h5.shop.example/dist/#/EditPage");
        JSONObject on = new JSONObject();
        // checked is sent as the string "true", and the switch stores the youth agreement flag.
        on.put("checked", "true");
        page(view, "OpenSwitch", on);
        assertTrue(MyPreferences.getInstance(home).hasAgreeAdolescentAgreement());
        String brand = Build.BRAND;
        // BRAND is swapped by reflection while the tab opens and is restored in finally, so later
        // tests see the real value.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "OPPO");
        try {
            sameCity(home);
            // With the youth flag on, opening the 同城 tab starts the youth screen.
            assertTrue(App.fragment(App.next()) instanceof AdolescentFragment);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
        // SelectBirthdayActivity must at least build and set up with a content view.
        SelectBirthdayActivity birthday = Robolectric.buildActivity(SelectBirthdayActivity.class).setup().get();
        assertTrue(birthday.findViewById(android.R.id.content) != null);
    }
}
