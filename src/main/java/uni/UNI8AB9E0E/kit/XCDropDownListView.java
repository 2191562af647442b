/*
 * Wraps a label TextView and a modal ListPopupWindow anchored to this view, and a tap on the view
 * opens the popup. setItemsData supplies both the list and the pick handler, which writes the
 * picked item to the label, closes the popup and notifies the listener.
 */
package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down chooser: shows the chosen item; a tap opens the list, a pick shows it and tells the
 * listener.
 */
public class XCDropDownListView extends LinearLayout {

    public interface XCDropInter {
        void onXCDropClick(String item);
    }

    private final TextView selected;
    private final ListPopupWindow popup;
    private XCDropInter listener;

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        selected = new TextView(context);
        selected.setCompoundDrawablePadding(4);
        addView(selected);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        // setItemsData must be called before the first tap, because it gives the popup its adapter
        // and its item handler.
        setOnClickListener(v -> popup.show());
    }

    public void setItemsData(List<String> items) {
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            selected.setText(items.get(position) + " ▾");
            popup.dismiss();
            if (listener != null) {
                listener.onXCDropClick(items.get(position));
            }
        });
        // An empty list leaves the label unchanged. Otherwise the first item is shown as chosen
        // without notifying the listener.
        if (!items.isEmpty()) {
            selected.setText(items.get(0) + " ▾");
        }
    }

    public void setOnItemClickListener(XCDropInter listener) {
        this.listener = listener;
    }
}
