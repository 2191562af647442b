/*
 * ButterKnife binding for RealNameFragment. The constructor looks up the three text fields and two
 * labels in the inflated layout, assigns them to the fragment's fields, and routes clicks on
 * education, data, back and next to the fragment's OnClick. The four clicked views are kept so
 * that unbind can remove their listeners. unbind nulls the fragment's view fields and the kept
 * views; a second call throws.
 */
package uni.UNI8AB9E0E.fragment.real_name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class RealNameFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private RealNameFragment target;

  private View educationView;
  private View dataView;
  private View backView;
  private View nextView;

  public RealNameFragment_ViewBinding(final RealNameFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.name_id = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'name_id'", EditText.class);
    target.school_name = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'school_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.education, "field 'education' and method 'OnClick'");
    target.education = Utils.castView(view, R.id.education, "field 'education'", TextView.class);
    educationView = view;
    // A debouncing listener drops a click that arrives before the previous one has been reset on
    // the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data, "field 'data' and method 'OnClick'");
    target.data = Utils.castView(view, R.id.data, "field 'data'", TextView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back and next have no field in the fragment; they are looked up only to attach their click
    // listener.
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
  }

  @Override
  public void unbind() {
    RealNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.name_id = null;
    target.school_name = null;
    target.education = null;
    target.data = null;

    educationView.setOnClickListener(null);
    educationView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
