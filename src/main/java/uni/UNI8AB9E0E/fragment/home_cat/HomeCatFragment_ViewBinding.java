/*
 * Connects HomeCatFragment's annotated fields and click handler to views of the inflated layout,
 * and later detaches them. The constructor looks up six views by id, each required to exist and to
 * match its field's type, and stores them in the fragment. Three more views get debounced click
 * listeners that forward to target.OnClick. unbind nulls the fields and removes those listeners.
 * It may run only once, because a second call finds target already null and throws.
 */
package uni.UNI8AB9E0E.fragment.home_cat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.XCDropDownListView;

public class HomeCatFragment_ViewBinding implements Unbinder {
	/**
	 * unbind sets this to null, and from then on the binding counts as spent.
	 */
	private HomeCatFragment target;

	/**
	 * These three fields keep the clicked views only so unbind can remove their listeners.
	 */
	private View view7f080156;

	private View view7f0801db;

	private View view7f08005b;

	@UiThread
	public HomeCatFragment_ViewBinding(final HomeCatFragment target, View source) {
		this.target = target;

		View view;
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
		target.recycler_activity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recycler_activity'", RecyclerView.class);
		target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
		target.et_home_cat = Utils.findRequiredViewAsType(source, R.id.et_home_cat, "field 'et_home_cat'", EditText.class);
		target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
		// Unlike the field lookups, this one checks only that the view exists, because the handler
		// takes a plain View.
		view = Utils.findRequiredView(source, R.id.goodselect, "method 'OnClick'");
		view7f080156 = view;
		// The debouncing listener ignores a click that comes right after another, so rapid taps
		// don't open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_fa_bu, "method 'OnClick'");
		view7f0801db = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
		view7f08005b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		HomeCatFragment target = this.target;
		// Reading the local copy before nulling the field lets the remaining lines clear the
		// fragment even though this.target is gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.tv_content = null;
		target.recycler_activity = null;
		target.hRefreshLayout = null;
		target.et_home_cat = null;
		target.dropDownListView = null;

		view7f080156.setOnClickListener(null);
		view7f080156 = null;
		view7f0801db.setOnClickListener(null);
		view7f0801db = null;
		view7f08005b.setOnClickListener(null);
		view7f08005b = null;
	}
}
