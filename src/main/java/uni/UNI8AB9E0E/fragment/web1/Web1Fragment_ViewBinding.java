/*
 * Binds Web1Fragment's bridge web view (id webView) and constraint layout (id con) from the layout
 * root, and clears both fields on unbind. A lookup throws if its id is missing or the view has
 * another type. A second unbind throws IllegalStateException.
 */
package uni.UNI8AB9E0E.fragment.web1;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import uni.UNI8AB9E0E.R;

public class Web1Fragment_ViewBinding implements Unbinder {
  private Web1Fragment target;

  public Web1Fragment_ViewBinding(Web1Fragment target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'bridgeWebView'", BridgeWebView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Web1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.constraintLayout = null;
  }
}
