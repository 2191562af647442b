/*
 * End-to-end Robolectric tests of goods search, spec choice, the cart, checkout, payment, the
 * order tabs and detail, reviews, and paying a shop by amount. All of them run against the local
 * shop server. setUp takes the server's Store so a test can seed or alter records before logging
 * in, and the checks afterwards read the same objects. Views are found by substring text,
 * RecyclerView rows by their attached child index, and order-tab pages by their "OrderList"
 * argument. checkOutApple is the shared path from a ticked cart line through order submission to
 * the pay sheet.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import shopserver.Store;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.fragment.business.BusinessFragment;
import uni.UNI8AB9E0E.fragment.cart.CartFragment;
import uni.UNI8AB9E0E.activity.select_pay.SelectPayActivity;
import uni.UNI8AB9E0E.fragment.check_details.CheckDetailsFragment;
import uni.UNI8AB9E0E.fragment.express.ExpressFragment;
import uni.UNI8AB9E0E.fragment.mch_coupon.MchCouponFragment;
import uni.UNI8AB9E0E.fragment.order.OrderFragment;
import uni.UNI8AB9E0E.fragment.order_detail.OrderDetailFragment;
import uni.UNI8AB9E0E.fragment.post_comment.PostCommentFragment;
import uni.UNI8AB9E0E.fragment.select_pay.SelectPayFragment;
import uni.UNI8AB9E0E.fragment.submit_order.SubmitOrderFragment;
import uni.UNI8AB9E0E.kit.QrcodeDialog;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.video_util.ChooseVideoActivity;

/**
 * Goods, cart, orders and payment against the local shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest extends ServerTest {

    /**
     * The tests take this login to be user 1 in the store, whose cart lines, orders and balance
     * they inspect.
     */
    private static final String MOBILE = "13800000000";
    /**
     * This is reassigned before every test from the running server, so edits to it shape the
     * answers the app then gets.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = server.store();
    }

    /** A cart line of user 1 as add-to-cart stores it. */
    private void cartLine(int id, int goodsId, int num, Integer... attrIds) {
        // The ids are kept in a JSON array, so a stored line's attr_ids prints like "[2]", as
        // asserted after add-to-cart.
        JSONArray ids = new JSONArray();
        for (Integer a : attrIds) {
            ids.add(a);
        }
        // This is added straight to the server's cart list, as if add-to-cart had already run for
        // user 1.
        store.carts.add(Store.o("id", id, "user_id", 1, "goods_id", goodsId, "attr_ids", ids, "num", num));
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // This matches on contains, unlike AddressTest.find: "¥59.00" or "可用乐贝抵扣" match inside
        // longer text, and the first hit in depth-first order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(View list, int i) {
        // Rows come by attached child index, not adapter position, so only rows currently laid out
        // can be reached.
        return ((RecyclerView) list).getChildAt(i);
    }

    /** The cart tab's list of shops (the home tab has lists of its own). */
    static View cartList(HomeActivity home) {
        // The lookup goes through the fragment's own view because the home tab also has a
        // recycler_view, and home.findViewById could return that one.
        return home.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getName())
                .getView().findViewById(R.id.recycler_view);
    }

    static void clickText(Activity a, String text) {
        App.waitFor(() -> find(a, text) != null);
        // Unlike AddressTest.clickText, this clicks the matched TextView itself, with no walk up
        // to a clickable parent.
        find(a, text).performClick();
        App.settle();
    }

    /** The page of OrderFragment that lists the orders of a status tab. */
    static View page(Activity orders, int status) {
        // Each status tab has its own child page, told apart by its "OrderList" argument. The
        // method returns null until that page exists, so callers wait for it to be non-null first.
        for (Fragment f : App.fragment(orders).getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("OrderList") == status) {
                return f.getView();
            }
        }
        return null;
    }

    private BigDecimal money() {
        // This is a BigDecimal, so tests compare it with compareTo, which makes 960.1 and 960.10
        // equal.
        return store.user(1).getBigDecimal("money");
    }

    private JSONObject lastOrder() {
        // The newest order is the last one in the list.
        return store.orders.get(store.orders.size() - 1);
    }

    /** From the cart tab with the apple ticked to the pay sheet of its confirmed order. */
    private Activity checkOutApple(HomeActivity home) {
        clickText(home, "购物车");
        App.waitFor(() -> find(home, "有机红富士苹果") != null);
        // Row 0 of the cart list is a shop. Row 0 of its nested list is the goods line, and
        // clicking it ticks that line.
        row(row(cartList(home), 0).findViewById(R.id.recycler_view), 0).performClick();
        App.click(home, R.id.settle);
        Activity submit = App.next();
        // The default address must be loaded before the order is submitted.
        App.waitFor(() -> find(submit, "文三路100号") != null);
        App.click(submit, R.id.submit_order);
        Activity pay = App.next();
        // This lets the pay sheet load its pay-type rows before callers pick one.
        App.settle();
        return pay;
    }

    @Test
    public void searchOpenChooseSpecAddToCartAndBuyNow() {
        HomeActivity home = App.login(server, MOBILE);
        App.click(home, R.id.goodselect);
        Activity search = App.next();
        // the first list (all goods) comes in before the search is typed, so it can't overwrite it
        App.waitFor(() -> find(search, "纯棉短袖T恤") != null);
        App.type(search, R.id.goodskey, "苹果");
        // Requiring the T-shirt to be gone makes sure the shown list is the search result, not the
        // full list.
        App.waitFor(() -> find(search, "有机红富士苹果") != null && find(search, "纯棉短袖T恤") == null);
        assertNotNull(find(search, "可用乐贝抵扣5元"));
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        Activity detail = App.next();
        App.waitFor(() -> find(detail, "¥59.00") != null);
        App.click(detail, R.id.add_cart);
        Activity spec = App.next();
        // This is the stock shown before any spec value is chosen.
        App.waitFor(() -> "库存 97".equals(text(spec, R.id.select)));
        ViewGroup sizes = row(spec.findViewById(R.id.recycler_view), 0).findViewById(R.id.tag_layout);
        // With only the first size value tapped, buy is refused with 请选择规格. The second value of
        // the same group is then accepted, and its stock of 49 is shown.
        sizes.getChildAt(0).performClick();
        App.click(spec, R.id.buy);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        sizes.getChildAt(1).performClick();
        App.waitFor(() -> "库存 49".equals(text(spec, R.id.select)));
        ((ViewGroup) spec.findViewById(R.id.number_btn)).getChildAt(2).performClick();
        App.waitFor(() -> "库存 48".equals(text(spec, R.id.select)));
        assertEquals("¥139.80", text(spec, R.id.price));
        App.click(spec, R.id.buy);
        App.waitFor(spec::isFinishing);
        // The stored line has goods 1, quantity 2 and attr [2], which is the second size value
        // tapped above.
        JSONObject line = store.carts.get(0);
        assertEquals(1, line.getIntValue("goods_id"));
        assertEquals(2, line.getIntValue("num"));
        assertEquals("[2]", line.getString("attr_ids"));
        App.click(detail, R.id.go_cart);
        HomeActivity cart = App.next();
        App.waitFor(() -> find(cart, "规格:10斤装") != null);

        // The search screen is still alive, so the second search runs in the same activity.
        App.type(search, R.id.goodskey, "T恤");
        App.waitFor(() -> find(search, "纯棉短袖T恤") != null);
        // The T-shirt has no deduction line, so no text containing that prefix appears.
        assertNull(find(search, "可用乐贝抵扣"));
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        Activity shirt = App.next();
        App.waitFor(() -> find(shirt, "潮衣小铺") != null);
        // shopbuy goes through the spec screen straight to order submission, bypassing the cart.
        App.click(shirt, R.id.shopbuy);
        Activity buy = App.next();
        App.waitFor(() -> "库存 9".equals(text(buy, R.id.select)));
        App.click(buy, R.id.buy);
        Activity submit = App.next();
        assertTrue(App.fragment(submit) instanceof SubmitOrderFragment);
        App.waitFor(() -> find(submit, "颜色:白色 尺码:M") != null);
        // One T-shirt in the default spec totals 59.00.
        assertEquals("合计：¥59.00", text(submit, R.id.sumprice));
    }

    @Test
    public void specGroupsSharingAValueNameOrderTheTappedValue() {
        // 标准 is the first value of both groups; tapping L must order L, not the other group's 标准
        JSONArray groups = Store.byId(store.goods, 2).getJSONArray("groups");
        groups.getJSONObject(0).getJSONArray("attrs").getJSONArray(0).set(1, "标准");
        groups.getJSONObject(1).getJSONArray("attrs").getJSONArray(0).set(1, "标准");
        HomeActivity home = App.login(server, MOBILE);
        App.click(home, R.id.goodselect);
        Activity search = App.next();
        App.waitFor(() -> find(search, "有机红富士苹果") != null);
        App.type(search, R.id.goodskey, "T恤");
        App.waitFor(() -> find(search, "有机红富士苹果") == null);
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        Activity shirt = App.next();
        App.waitFor(() -> find(shirt, "潮衣小铺") != null);
        App.click(shirt, R.id.shopbuy);
        Activity buy = App.next();
        App.waitFor(() -> "库存 9".equals(text(buy, R.id.select)));
        ((ViewGroup) row(buy.findViewById(R.id.recycler_view), 1).findViewById(R.id.tag_layout)).getChildAt(1).performClick();
        App.settle();
        App.click(buy, R.id.buy);
        Activity submit = App.next();
        App.waitFor(() -> find(submit, "颜色:标准 尺码:L") != null);
    }

    @Test
    public void cartDeletesAndChecksOutAndBalancePayMovesTheOrderToThePaidTab() {
        cartLine(7, 2, 2, 3, 5);
        cartLine(8, 1, 1, 1);
        HomeActivity home = App.login(server, MOBILE);
        clickText(home, "购物车");
        App.waitFor(() -> find(home, "纯棉短袖T恤") != null);
        assertNotNull(find(home, "颜色:白色 尺码:M"));

        // Delete with nothing ticked is refused with a toast and sends nothing.
        App.click(home, R.id.delete);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        View shirts = row(cartList(home), 1);
        // Ticking the T-shirt shop ticks its line, giving 2 × 59.00 = 118.00.
        shirts.findViewById(R.id.check).performClick();
        assertEquals("合计：¥118.00", text(home, R.id.sumprice));
        App.click(home, R.id.delete);
        App.waitFor(() -> find(home, "纯棉短袖T恤") == null);
        // Only the apple line is left.
        assertEquals(1, store.carts.size());

        Activity pay = checkOutApple(home);
        assertNotNull(find(pay, "1000.00"));
        // Row 2 is the balance payment; the balance shown before paying is 1000.00.
        row(pay.findViewById(R.id.recycler_view), 2).performClick();
        App.settle();
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, lastOrder().getIntValue("is_pay"));
        // The balance goes from 1000 to 1000 − 39.90 = 960.10, the price of the single apple line.
        assertEquals(0, new BigDecimal("960.10").compareTo(money()));
        assertTrue(pay.isFinishing());

        // After a successful payment the app opens the order list on tab 2, where the new order
        // appears.
        Activity orders = App.next();
        assertTrue(App.fragment(orders) instanceof OrderFragment);
        App.waitFor(() -> page(orders, 2) != null && find(page(orders, 2), lastOrder().getString("order_no")) != null);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());

        // the ordered line has left the cart, on the server and in the tab once it shows again
        assertTrue(store.carts.isEmpty());
        // Leaving the cart tab and coming back reloads it, and the list is now empty.
        clickText(home, "首页");
        clickText(home, "购物车");
        App.waitFor(() -> ((RecyclerView) cartList(home)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void weChatAndAlipayCannotCompleteHereSoTheOrderStaysUnpaid() {
        cartLine(8, 1, 1, 1);
        HomeActivity home = App.login(server, MOBILE);
        Activity pay = checkOutApple(home);
        // WeChat Pay is preselected; the SDK finds no WeChat and sends nothing
        App.click(pay, R.id.sure_btn);
        // This waits for the first confirm to be recorded by the server before checking that
        // nothing was paid.
        App.waitFor(() -> store.orders.size() == 3);
        App.settle();
        assertEquals(0, lastOrder().getIntValue("is_pay"));
        assertFalse(pay.isFinishing());

        // Row 1 picks the second pay type, and the second confirm is counted by the order total
        // reaching 4.
        row(pay.findViewById(R.id.recycler_view), 1).performClick();
        App.settle();
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> store.orders.size() == 4);
        App.settle();
        // PayTask answers without resultStatus 9000: no toast, the sheet stays
        assertEquals(0, lastOrder().getIntValue("is_pay"));
        assertFalse(pay.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // No activity was started, so the pay sheet did not move on to the order list.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The balance is untouched at 1000.
        assertEquals(0, new BigDecimal("1000").compareTo(money()));
    }

    @Test
    public void myOrdersShowDetailsCopyTrackingConfirmReceiptAndPickupCode() {
        JSONObject apples = store.orders.get(1);
        // The second seeded order, the apples, is shipped on the server with tracking, so it shows
        // on tab 3 with a confirm-receipt button.
        store.shipOrder(apples.getIntValue("id"));
        HomeActivity home = App.login(server, MOBILE);
        Bundle tab = new Bundle();
        // The "OrderList" argument makes the order screen open on tab 3.
        tab.putInt("OrderList", 3);
        WtoolBarFragmentActivity.createFragment(home, OrderFragment.class, tab);
        Activity orders = App.next();
        App.waitFor(() -> page(orders, 3) != null && find(page(orders, 3), "确认收货") != null);

        find(page(orders, 3), "物流").performClick();
        // The express screen opens only after a server reply, so this waits for the start request
        // rather than reading it at once.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity express = App.next();
        assertTrue(App.fragment(express) instanceof ExpressFragment);
        assertEquals("运输中", text(express, R.id.expressstatus));
        assertEquals(apples.getString("express_no"), text(express, R.id.expressno));
        assertNotNull(find(express, "快件已被顺丰速运揽收"));

        row(page(orders, 3).findViewById(R.id.recycler_view), 0).performClick();
        Activity detail = App.next();
        assertTrue(App.fragment(detail) instanceof OrderDetailFragment);
        // The tracking card becomes visible once the detail has loaded.
        App.waitFor(() -> detail.findViewById(R.id.kuandi).getVisibility() == View.VISIBLE);
        assertEquals(apples.getString("order_no"), text(detail, R.id.ordersn));
        // The total of 79.8 is two apples at the 39.9 shown on the line.
        assertEquals("￥79.8", text(detail, R.id.sumprice));
        assertEquals("￥39.9", ((TextView) row(detail.findViewById(R.id.recyclerView), 0).findViewById(R.id.price)).getText().toString());
        App.click(detail, R.id.copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order number on the clipboard.
        assertEquals(apples.getString("order_no"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        App.click(detail, R.id.expressbutton);
        assertTrue(App.fragment(App.next()) instanceof ExpressFragment);

        find(page(orders, 3), "确认收货").performClick();
        App.waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, apples.getIntValue("is_confirm"));
        // Once receipt is confirmed, the order leaves the to-be-received tab.
        App.waitFor(() -> find(page(orders, 3), apples.getString("order_no")) == null);

        // the paid yoga class is picked up at the shop with a code
        find(page(orders, 2), "核销码").performClick();
        // The code dialog is awaited because it may show after a reply.
        App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrcodeDialog);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals("核销码", ((TextView) qr.findViewById(R.id.qrtitle)).getText().toString());
    }

    /**
     * These are valid PNG bytes that the image picker result can decode.
     */
    private static byte[] png() {
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The gallery answers the pick the activity started with a content uri holding these bytes. */
    private static void pick(Activity host, String uri, byte[] bytes) {
        // Takes the latest start-for-result from host, registers the bytes under the uri so the
        // content resolver reads them, and returns RESULT_OK with that uri.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Uri u = Uri.parse(uri);
        shadowOf(host.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(bytes));
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(u));
        App.settle();
    }

    @Test
    public void postReviewWithScoreTextImageAndVideo() {
        HomeActivity home = App.login(server, MOBILE);
        App.click(home, R.id.goodselect);
        Activity search = App.next();
        // the first list (all goods) comes in before the search is typed, so it can't overwrite it
        App.waitFor(() -> find(search, "纯棉短袖T恤") != null);
        App.type(search, R.id.goodskey, "苹果");
        App.waitFor(() -> find(search, "有机红富士苹果") != null && find(search, "纯棉短袖T恤") == null);
        row(search.findViewById(R.id.recycler_view), 0).performClick();
        Activity detail = App.next();
        App.waitFor(() -> find(detail, "¥59.00") != null);
        App.click(detail, R.id.iv_ping);
        Activity post = App.next();
        assertTrue(App.fragment(post) instanceof PostCommentFragment);
        assertEquals("有机红富士苹果", text(post, R.id.goods_name));
        App.type(post, R.id.edit_title, "很甜");
        App.click(post, R.id.submit_comment);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        App.type(post, R.id.edit_content, "脆甜多汁");
        ((ViewGroup) post.findViewById(R.id.rating_bar)).getChildAt(3).performClick();

        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // Grid cell 0 starts an image pick, and dialog item 0 is the choice the pick follows.
        // After one image the grid has three cells, and cell 2 is used for the video.
        grid.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        pick(post, "content://media/external/images/media/7", png());
        assertEquals(3, grid.getChildCount());

        // The storage permissions are granted so the video cell starts its chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(2).performClick();
        ShadowActivity.IntentForResult chooseVideo = shadowOf(post).getNextStartedActivityForResult();
        // The chooser was started for a result, so it is built by hand from that intent.
        Activity chooser = Robolectric.buildActivity(ChooseVideoActivity.class, chooseVideo.intent).setup().get();
        // the picked video is copied off the main thread
        Thread[] reader = new Thread[1];
        Uri u = Uri.parse("content://media/external/video/media/9");
        // The stream records which thread reads it, to check that the copy runs off the main
        // looper.
        shadowOf(chooser.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                reader[0] = Thread.currentThread();
                return super.read(b, off, len);
            }
        });
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(u));
        App.waitFor(chooser::isFinishing);
        assertNotEquals(Looper.getMainLooper().getThread(), reader[0]);
        Intent video = shadowOf(chooser).getResultIntent();
        // A frame is registered for the copied path so the app can extract a cover image from it.
        ShadowMediaMetadataRetriever.addFrame(video.getStringExtra("videoPath"), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The chooser's result intent is handed back to the review screen as its activity result.
        shadowOf(post).receiveResult(chooseVideo.intent, Activity.RESULT_OK, video);
        App.settle();

        App.click(post, R.id.submit_comment);
        App.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject share = store.shares.get(store.shares.size() - 1);
        assertEquals("脆甜多汁", share.getString("content"));
        assertEquals(4, share.getIntValue("score"));
        assertEquals(1, share.getIntValue("goods_id"));
        // the video's first frame went up first, as its cover
        assertEquals(2, share.getJSONArray("pic_list").size());
        assertEquals(share.getJSONArray("pic_list").getString(0), share.getString("video_thumb"));
        assertTrue(share.getString("video_url").endsWith(".mp4"));
    }

    @Test
    public void payAShopAnAmountFromTheBalance() {
        HomeActivity home = App.login(server, MOBILE);
        View tab = ShopsTest.tab(home, "商家", BusinessFragment.class);
        ShopsTest.pick();
        // the tab's location permission request is not what this test follows
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The first shop row is opened, and its detail screen is built with App.next.
        ShopsTest.row(tab.findViewById(R.id.listrecycler), 0);
        Activity detail = App.next();
        App.settle();
        // The shop name is kept to check both the pay-by-amount screen and the shop of the stored
        // order.
        String name = text(detail, R.id.name);
        App.click(detail, R.id.fukuan);
        Activity coupon = App.next();
        assertTrue(App.fragment(coupon) instanceof MchCouponFragment);
        assertEquals(name, text(coupon, R.id.name));
        App.click(coupon, R.id.submit_order);
        // Submitting with no amount is refused.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        App.type(coupon, R.id.price, "25.5");
        App.type(coupon, R.id.content, "瑜伽课");
        App.click(coupon, R.id.submit_order);
        // The pay screen opens only after the server accepts the order.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity pay = App.next();
        assertTrue(pay instanceof SelectPayActivity);
        App.settle();
        row(pay.findViewById(R.id.recycler_view), 2).performClick();
        App.settle();
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = lastOrder();
        assertEquals(name, Store.byId(store.shops, order.getIntValue("mch_id")).getString("name"));
        assertEquals(0, new BigDecimal("25.5").compareTo(order.getBigDecimal("pay_price")));
        assertEquals("瑜伽课", order.getString("words"));
        // The balance goes from 1000 to 1000 − 25.5 = 974.50.
        assertEquals(0, new BigDecimal("974.50").compareTo(money()));
    }

    @Test
    public void selectPayFragmentAndCheckDetailsShowInTheFragmentHost() {
        HomeActivity home = App.login(server, MOBILE);
        Bundle types = new Bundle();
        // The pay types go to the fragment as a JSON string under INTENT_KEY1.
        types.putString("INTENT_KEY1", JSONArray.toJSONString(store.payTypes));
        WtoolBarFragmentActivity.createFragment(home, SelectPayFragment.class, types);
        Activity pay = App.next();
        App.settle();
        View list = pay.findViewById(R.id.recycler_view);
        assertEquals(3, ((RecyclerView) list).getChildCount());
        // Row 0 starts checked. Clicking row 2 moves the check there, leaving only one row
        // checked.
        assertEquals(R.mipmap.check_pressed, checkRes(row(list, 0)));
        row(list, 2).performClick();
        App.settle();
        assertEquals(R.mipmap.check_normal, checkRes(row(list, 0)));
        assertEquals(R.mipmap.check_pressed, checkRes(row(list, 2)));

        WtoolBarFragmentActivity.createFragment(home, CheckDetailsFragment.class);
        Activity check = App.next();
        assertTrue(App.fragment(check) instanceof CheckDetailsFragment);
        assertNotNull(find(check, "查看详情"));
    }

    private static int checkRes(View row) {
        // The mipmap the check icon was created from shows whether that row is selected.
        return shadowOf(((ImageView) row.findViewById(R.id.select)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void shortBalanceIsRefusedAndAnOrderWithoutTrackingShowsNoTrackingCard() {
        // A balance of 10.00 is less than the 39.90 apple order, so paying from the balance is
        // refused.
        store.user(1).put("money", new BigDecimal("10.00"));
        cartLine(8, 1, 1, 1);
        HomeActivity home = App.login(server, MOBILE);
        Activity pay = checkOutApple(home);
        row(pay.findViewById(R.id.recycler_view), 2).performClick();
        App.settle();
        App.click(pay, R.id.sure_btn);
        App.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lastOrder().getIntValue("is_pay"));
        assertFalse(pay.isFinishing());

        JSONObject apples = store.orders.get(1);
        store.shipOrder(apples.getIntValue("id"));
        // With the tracking list cleared, the shipped order's detail still shows expressbutton but
        // hides the tracking card.
        apples.getJSONArray("track").clear();
        Bundle id = new Bundle();
        id.putString("INTENT_KEY1", apples.getString("id"));
        WtoolBarFragmentActivity.createFragment(home, OrderDetailFragment.class, id);
        Activity detail = App.next();
        // expressbutton becoming visible marks the detail as loaded, and settle lets the rest of
        // the layout finish.
        App.waitFor(() -> detail.findViewById(R.id.expressbutton).getVisibility() == View.VISIBLE);
        App.settle();
        assertEquals(View.GONE, detail.findViewById(R.id.kuandi).getVisibility());
    }
}
