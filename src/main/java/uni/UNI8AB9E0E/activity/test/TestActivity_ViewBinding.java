/*
 * Binds TestActivity's views and click handling to the inflated layout, and undoes it again. The
 * constructor looks up every required view id in the source view. It stores the two buttons and
 * the login text view into the activity's fields and keeps each clickable view in a private field.
 * Each clickable view gets a debouncing listener that forwards to TestActivity.onClick. unbind
 * clears the activity fields, removes every listener and drops the stored views; it may be called
 * only once.
 */
package uni.UNI8AB9E0E.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TestActivity target;

  /**
   * Each View field holds one clickable view so unbind can remove its listener later; all are set
   * in the constructor and nulled in unbind.
   */
  private View loginView;

  private View logoutView;

  private View clearNicknameView;

  private View clearBindingView;

  private View clearIdView;

  private View clearAvatarUrlView;

  private View clearIsDistributorView;

  private View clearIntegralView;

  private View clearMoneyView;

  private View clearAccessTokenView;

  private View clearIsClerkView;

  private View clearParentView;

  public TestActivity_ViewBinding(TestActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Utils.findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.test_login, "field 'testlogin' and method 'onClick'");
    target.testlogin = Utils.castView(view, R.id.test_login, "field 'testlogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onClick once. The clicked view is passed on, and
    // onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_logout, "field 'test_logout' and method 'onClick'");
    target.test_logout = Utils.castView(view, R.id.test_logout, "field 'test_logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text view has no click handler, so it gets no stored View field and no listener.
    target.test_logintext = Utils.findRequiredViewAsType(source, R.id.test_logintext, "field 'test_logintext'", TextView.class);
    // The clear buttons have no activity field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.clearnickname, "method 'onClick'");
    clearNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearbinding, "method 'onClick'");
    clearBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearid, "method 'onClick'");
    clearIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearavatar_url, "method 'onClick'");
    clearAvatarUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearis_distributor, "method 'onClick'");
    clearIsDistributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearintegral, "method 'onClick'");
    clearIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearmoney, "method 'onClick'");
    clearMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearaccess_token, "method 'onClick'");
    clearAccessTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearis_clerk, "method 'onClick'");
    clearIsClerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearparent, "method 'onClick'");
    clearParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    target.testlogin = null;
    target.test_logout = null;
    target.test_logintext = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    clearNicknameView.setOnClickListener(null);
    clearNicknameView = null;
    clearBindingView.setOnClickListener(null);
    clearBindingView = null;
    clearIdView.setOnClickListener(null);
    clearIdView = null;
    clearAvatarUrlView.setOnClickListener(null);
    clearAvatarUrlView = null;
    clearIsDistributorView.setOnClickListener(null);
    clearIsDistributorView = null;
    clearIntegralView.setOnClickListener(null);
    clearIntegralView = null;
    clearMoneyView.setOnClickListener(null);
    clearMoneyView = null;
    clearAccessTokenView.setOnClickListener(null);
    clearAccessTokenView = null;
    clearIsClerkView.setOnClickListener(null);
    clearIsClerkView = null;
    clearParentView.setOnClickListener(null);
    clearParentView = null;
  }
}
