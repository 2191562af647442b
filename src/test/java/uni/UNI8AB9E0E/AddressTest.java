/*
 * Robolectric tests for the address list and edit screens, run against the local shop server and
 * its stored address records. Each test logs in and opens the list through addresses(), which
 * waits for the seeded row named 小杭 to appear. The helpers find visible views by their exact text.
 * They then climb to a clickable ancestor, or to a row's root, before clicking. After the clicks,
 * the tests compare the screen and the server's live address list. The tests also change that list
 * directly to control what the server answers.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import uni.UNI8AB9E0E.fragment.address.AddressFragment;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * Addresses: AddressFragment and AddressEditFragment with SelectAreaActivity, against the shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ServerTest {

    /** The visible TextView showing text, or null. */
    static View find(View v, String text) {
        // A hidden view prunes its whole subtree, so text inside a gone or invisible container is
        // never matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so "南京市" does not match the list row
        // "江苏省南京市玄武区学院路1号".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // The search is depth-first, and the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Waits for text to show, then clicks it (or its clickable parent, e.g. a list row). */
    static void clickText(Activity a, String text) {
        App.waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        // List-row text views are usually not clickable themselves, so the click goes to the
        // nearest clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        App.settle();
    }

    /** Clicks view id in the address row showing name. */
    static void clickInRow(Activity list, String name, int id) {
        App.waitFor(() -> find(list.getWindow().getDecorView(), name) != null);
        View v = find(list.getWindow().getDecorView(), name);
        // Every row repeats the same view ids, so the lookup must stay inside this row's
        // root_layout; activity.findViewById would hit the first row.
        while (v.getId() != R.id.root_layout) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        App.settle();
    }

    /**
     * Opens SelectAreaActivity from edit's area row and clicks the given tab titles and list entries
     * in turn; with a shown text, first waits for it (an edit's picker rebuilds its three tabs).
     */
    static Activity pickArea(Activity edit, String shown, String... names) {
        App.click(edit, R.id.area);
        Activity area = App.next();
        if (shown != null) {
            App.waitFor(() -> find(area.getWindow().getDecorView(), shown) != null);
        }
        // Tab titles and list entries are clicked in the given order, and clickText waits for each
        // one to appear.
        for (String name : names) {
            clickText(area, name);
        }
        return area;
    }

    private Activity addresses() {
        WtoolBarFragmentActivity.createFragment(App.login(server, "13800000000"), AddressFragment.class);
        Activity list = App.next();
        // Seeing the seeded row shows that the first list load has finished.
        App.waitFor(() -> find(list.getWindow().getDecorView(), "小杭") != null);
        return list;
    }

    private List<JSONObject> stored() {
        // This is the server's live list, so adding or removing records here changes the server's
        // next answers.
        return server.store().addresses;
    }

    private void save(Activity edit, String toast) {
        App.click(edit, R.id.save_btn);
        // Each save is expected to end on a different message than the one before it, so an
        // earlier toast cannot satisfy the wait.
        App.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addAddressWithAreaPickAfterTheFormChecks() {
        Activity list = addresses();
        App.click(list, R.id.add_btn);
        Activity edit = App.next();
        // Validation reports one problem per save, in this order: address, consignee, empty phone,
        // malformed phone (12345), then area. Each field is filled just before the next check is
        // tried.
        save(edit, "地址不能为空");
        App.type(edit, R.id.address, "学院路1号");
        save(edit, "收货人不能为空");
        App.type(edit, R.id.name, "老王");
        save(edit, "手机号码不能为空");
        App.type(edit, R.id.phone, "12345");
        save(edit, "请输入正确的手机号");
        App.type(edit, R.id.phone, "13911112222");
        save(edit, "请选择地区");
        // Only the seeded address is stored, so none of the refused saves reached the server.
        assertEquals(1, stored().size());

        // a county list shown, then another province: no county tab is left to tap
        Activity area = pickArea(edit, null, "浙江省", "宁波市", "浙江省", "江苏省");
        App.waitFor(() -> find(area.getWindow().getDecorView(), "南京市") != null);
        // The two tabs are the province and the city.
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) area.findViewById(R.id.tab_layout)).getTabCount());
        clickText(area, "南京市");
        clickText(area, "玄武区");
        // The form joins the levels with "-", while the list row at the check below joins them
        // with no separator.
        assertEquals("江苏省-南京市-玄武区", ((TextView) edit.findViewById(R.id.area)).getText().toString());
        save(edit, "修改成功");
        // This advances the clock so that the delayed finish after a successful save runs.
        App.pass(1000);
        assertTrue(edit.isFinishing());
        App.waitFor(() -> find(list.getWindow().getDecorView(), "江苏省南京市玄武区学院路1号") != null);
        // The new address is appended after the seeded one at index 0.
        JSONObject a = stored().get(1);
        assertEquals("老王", a.getString("name"));
        assertEquals("13911112222", a.getString("mobile"));
        assertEquals(320102, a.getIntValue("district_id"));
        assertEquals(0, a.getIntValue("is_default"));
    }

    @Test
    public void editAddressNameAndArea() {
        Activity list = addresses();
        clickInRow(list, "小杭", R.id.todetail);
        Activity edit = App.next();
        App.waitFor(() -> "浙江省-杭州市-西湖区-北山街道".equals(((TextView) edit.findViewById(R.id.area)).getText().toString()));
        assertEquals("文三路100号", ((TextView) edit.findViewById(R.id.address)).getText().toString());
        App.type(edit, R.id.name, "小杭家");
        // "上城区" is awaited so the picker has rebuilt its tabs from the saved area before any tab
        // is clicked.
        pickArea(edit, "上城区", "浙江省", "江苏省", "南京市", "玄武区");
        save(edit, "修改成功");
        App.waitFor(() -> find(list.getWindow().getDecorView(), "江苏省南京市玄武区文三路100号") != null);
        JSONObject a = stored().get(0);
        assertEquals("小杭家", a.getString("name"));
        assertEquals(320102, a.getIntValue("district_id"));
        // Picking only down to the district leaves the town stored as an empty string.
        assertEquals("", a.getString("town"));

        // with no town the form opens again showing none, and saves
        clickInRow(list, "小杭家", R.id.todetail);
        Activity again = App.next();
        // With an empty town, the area text ends in a bare "-".
        App.waitFor(() -> "江苏省-南京市-玄武区-".equals(((TextView) again.findViewById(R.id.area)).getText().toString()));
        // a refused save is told, and the form stays
        stored().remove(a);
        save(again, "地址不存在");
        assertFalse(again.isFinishing());
        stored().add(0, a);
        save(again, "修改成功");
        assertEquals(320102, a.getIntValue("district_id"));
    }

    @Test
    public void makeAnotherAddressTheDefault() {
        // The clone copies the seeded record, and the new id and name make a second, non-default
        // row.
        JSONObject second = (JSONObject) stored().get(0).clone();
        second.put("id", 2);
        second.put("name", "老李");
        second.put("is_default", 0);
        stored().add(second);
        Activity list = addresses();
        clickInRow(list, "老李", R.id.is_default);
        App.pass(1000);
        App.settle();
        assertEquals(1, second.getIntValue("is_default"));
        // After the tap, exactly one of the two records is the default.
        assertEquals(0, stored().get(0).getIntValue("is_default"));
        View row = find(list.getWindow().getDecorView(), "老李");
        while (row.getId() != R.id.root_layout) {
            row = (View) row.getParent();
        }
        assertEquals("默认地址", ((TextView) row.findViewById(R.id.selecttext)).getText().toString());
    }

    @Test
    public void deleteAnAddressAfterConfirming() {
        Activity list = addresses();
        clickInRow(list, "小杭", R.id.delete);
        assertEquals("确认删除该收货地址？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // This waits for both the server-side removal and the row leaving the list.
        App.waitFor(() -> stored().isEmpty() && find(list.getWindow().getDecorView(), "小杭") == null);
        // No row is left with the default label.
        assertNull(find(list.getWindow().getDecorView(), "默认地址"));
    }
}
