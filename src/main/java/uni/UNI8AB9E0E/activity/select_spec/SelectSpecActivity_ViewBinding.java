/*
 * Butter Knife binding for SelectSpecActivity. The constructor finds the five annotated views
 * under the given root and stores them in the activity's fields. It also routes clicks on the buy
 * view and the two closing views to the activity's onClick. unbind clears the fields and listeners
 * and may be called only once.
 */
package uni.UNI8AB9E0E.activity.select_spec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.button.NumberButton;

public class SelectSpecActivity_ViewBinding implements Unbinder {
  private SelectSpecActivity target;

  private View buyView;
  private View viewView;
  private View view1View;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * binding happens.
   */
  public SelectSpecActivity_ViewBinding(SelectSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSpecActivity_ViewBinding(final SelectSpecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in the message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.select, "field 'mSelect'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_btn, "field 'numberButton'", NumberButton.class);
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a rapid double tap
    // on buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "method 'onClick'");
    view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSpecActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than on the already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mPrice = null;
    target.mSelect = null;
    target.mRecyclerView = null;
    target.numberButton = null;

    // Removing the listeners means the views no longer reference the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    viewView.setOnClickListener(null);
    viewView = null;
    view1View.setOnClickListener(null);
    view1View = null;
  }
}
