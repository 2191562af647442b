/*
 * Binds the review-detail fragment's layout views to its fields and sends their clicks to the
 * fragment's single OnClick handler, following ButterKnife's Unbinder contract. The constructor
 * looks up every view from the source view. It stores most of them in fields of the target and
 * keeps its own references to the six clickable views. unbind reverses all of that, so it must run
 * after construction and only once per binding.
 */
package uni.UNI8AB9E0E.fragment.review_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;

/**
 * Holds the target only between construction and unbind; a non-null target is what marks this
 * binding as still live.
 */
public class ReviewDetailsFragment_ViewBinding implements Unbinder {
  private ReviewDetailsFragment target;

  /**
   * The clickable views are kept here as well as on the target because tv_buy, ll_buy,
   * tv_commit_content and btn_back have no target field, yet their listeners must still be cleared
   * in unbind.
   */
  private View viewIvLove;

  private View viewIvCang;

  private View viewTvBuy;

  private View viewLlBuy;

  private View viewTvCommitContent;

  private View viewBtnBack;

  /**
   * source is the root of the inflated layout. Each lookup throws if its id is missing or the view
   * has the wrong class, and the quoted string names the field or method in that error message.
   */
  public ReviewDetailsFragment_ViewBinding(final ReviewDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so the view is found once and
    // then cast.
    View view;
    target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
    target.iv_comment_logo = Utils.findRequiredViewAsType(source, R.id.iv_comment_logo, "field 'iv_comment_logo'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_sr_good = Utils.findRequiredViewAsType(source, R.id.iv_sr_good, "field 'iv_sr_good'", ImageView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.tv_price_content = Utils.findRequiredViewAsType(source, R.id.tv_price_content, "field 'tv_price_content'", TextView.class);
    target.iv_user_logo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'iv_user_logo'", ImageView.class);
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // iv_love is found untyped first so that the same instance can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'iv_love' and method 'OnClick'");
    target.iv_love = Utils.castView(view, R.id.iv_love, "field 'iv_love'", ImageView.class);
    viewIvLove = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, then
    // forwards the tapped view to OnClick, which has to branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cang, "field 'iv_cang' and method 'OnClick'");
    target.iv_cang = Utils.castView(view, R.id.iv_cang, "field 'iv_cang'", ImageView.class);
    viewIvCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_cang = Utils.findRequiredViewAsType(source, R.id.tv_cang, "field 'tv_cang'", TextView.class);
    target.tv_ping = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    // tv_buy and ll_buy only carry listeners and both end in the same OnClick, so a tap on either
    // one reaches a single handler.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'OnClick'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'OnClick'");
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_content, "method 'OnClick'");
    viewTvCommitContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // btn_back is bound for its click only, like the other listener-only views above.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind fail fast
    // with IllegalStateException instead of touching the views again.
    ReviewDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment outlive its view hierarchy without holding on to
    // those views.
    target.hRefreshLayout = null;
    target.iv_comment_logo = null;
    target.user_name = null;
    target.banner = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_address = null;
    target.iv_sr_good = null;
    target.tv_title_content = null;
    target.tv_price_content = null;
    target.iv_user_logo = null;
    target.comment_edit = null;
    target.recycler_view = null;
    target.iv_goods = null;
    target.tv_price = null;
    target.iv_love = null;
    target.tv_zan = null;
    target.iv_cang = null;
    target.tv_cang = null;
    target.tv_ping = null;

    // Detaching the listeners drops the views' links to the anonymous listeners, which reference
    // the target.
    viewIvLove.setOnClickListener(null);
    viewIvLove = null;
    viewIvCang.setOnClickListener(null);
    viewIvCang = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewTvCommitContent.setOnClickListener(null);
    viewTvCommitContent = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
