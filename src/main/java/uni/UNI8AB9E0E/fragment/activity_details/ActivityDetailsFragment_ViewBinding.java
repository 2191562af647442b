/*
 * Connects an ActivityDetailsFragment to its inflated layout with ButterKnife. The constructor
 * looks up each view by resource ID, stores it in the matching fragment field, and attaches
 * debounced click listeners that forward to the fragment's OnClick. Four clicked views (ll_user,
 * back, next, ll_show_list) are also kept in private fields so that unbind can later detach their
 * listeners. unbind nulls both the fragment's view fields and this object's references, and it
 * throws if called again.
 */
package uni.UNI8AB9E0E.fragment.activity_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;

public class ActivityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value is how a second unbind call is detected.
   */
  private ActivityDetailsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; backView, nextView and
   * llShowListView play the same role.
   */
  private View llUserView;

  private View backView;

  private View nextView;

  private View llShowListView;

  public ActivityDetailsFragment_ViewBinding(final ActivityDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if
    // the ID is absent from source or the view is not of the given class. A layout change that
    // drops or retypes one of these views therefore fails here at binding time.
    target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.details_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.ll_details_mark = Utils.findRequiredViewAsType(source, R.id.ll_details_mark, "field 'll_details_mark'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // The field iv_sex_top is filled from R.id.iv_sex, while the field named iv_sex is filled from
    // R.id.iv_sex_user further down, so field names and IDs do not match one to one.
    target.iv_sex_top = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex_top'", ImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_enroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.shop_photo = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shop_photo'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // ll_user is both a field and a click target, so the view is fetched untyped first, kept for
    // unbind, and then cast separately.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'OnClick'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    llUserView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the pending one, so a double tap does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call the same OnClick, which receives the tapped view and so has
        // to tell them apart by its ID.
        target.OnClick(p0);
      }
    });
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_rate = Utils.findRequiredViewAsType(source, R.id.tv_user_rate, "field 'tv_user_rate'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_rate = Utils.findRequiredViewAsType(source, R.id.tv_shop_rate, "field 'tv_shop_rate'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex_user, "field 'iv_sex'", ImageView.class);
    target.rv_details_play = Utils.findRequiredViewAsType(source, R.id.rv_details_play, "field 'rv_details_play'", RecyclerView.class);
    target.tv_play_time = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tv_play_time'", TextView.class);
    // back, next and ll_show_list are bound for clicks only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'OnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_list, "method 'OnClick'");
    llShowListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailsFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the view hierarchy, so the old
    // views can be collected once the fragment's view is gone.
    target.hRefreshLayout = null;
    target.tv_title = null;
    target.banner = null;
    target.tv_content_title = null;
    target.ll_details_mark = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_pay_type = null;
    target.iv_sex_top = null;
    target.tv_sex = null;
    target.tv_people_num = null;
    target.tv_number = null;
    target.tv_enroll = null;
    target.photo = null;
    target.shop_photo = null;
    target.tv_price = null;
    target.ll_user = null;
    target.ll_shop = null;
    target.tv_user_name = null;
    target.tv_user_rate = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_rate = null;
    target.tv_content = null;
    target.iv_sex = null;
    target.rv_details_play = null;
    target.tv_play_time = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // link before the stored view reference is dropped too.
    llUserView.setOnClickListener(null);
    llUserView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    llShowListView.setOnClickListener(null);
    llShowListView = null;
  }
}
