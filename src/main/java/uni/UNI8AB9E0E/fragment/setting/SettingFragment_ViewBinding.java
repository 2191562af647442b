/*
 * Connects a SettingFragment to its inflated view. Two views are stored into the fragment's
 * fields, and five views, including those two, get click listeners that all forward to the
 * fragment's single onClick(View) with the clicked view. The constructor does every lookup and
 * wiring step at once and keeps each clicked view in a field so that unbind can detach its
 * listener later. unbind must run at most once; it clears the fragment fields and every listener
 * so the views stop referencing the fragment.
 */
package uni.UNI8AB9E0E.fragment.setting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.row.RowSettingText;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks this to refuse a second call.
   */
  private SettingFragment target;

  private View view2131296333;

  private View view2131296420;

  private View view2131296828;

  private View view2131296829;

  private View view2131296830;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the layout lacks this id, so a
    // missing view fails at bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'mExitBtn' and method 'onClick'");
    target.mExitBtn = Utils.castView(view, R.id.exit_btn, "field 'mExitBtn'", Button.class);
    view2131296333 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'mClearCache' and method 'onClick'");
    target.mClearCache = Utils.castView(view, R.id.clear_cache, "field 'mClearCache'", RowSettingText.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The problem, feedback and about views are bound for clicks only and get no fragment field,
    // so this kept reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.problem, "method 'onClick'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitBtn = null;
    target.mClearCache = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
  }
}
