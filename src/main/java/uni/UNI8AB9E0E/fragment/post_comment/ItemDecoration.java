/*
 * Converts the dp values to whole pixels once. Gives each grid cell left, right and top gaps based
 * on its column and row, and can paint the gap above each cell in one colour.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid (dp), optionally painted in a colour.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edge;
    private final Paint paint = new Paint();
    private boolean onlySetItemOffsetsButNoDraw;

    public ItemDecoration(Context context, int color, float spacingDp, float edgeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 5dp at density 2.75 gives 13px, not 13.75.
        spacing = (int) (spacingDp * density);
        edge = (int) (edgeDp * density);
        paint.setColor(color);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        this.onlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any other layout manager counts as one column, so each item gets the edge gap on both
        // sides.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Outer columns get the edge gap on their outer side, and inner sides get half the
        // spacing, so two neighbouring halves make one full gap. With three spans, position 4 is
        // column 1 and gets spacing/2 on each side and spacing on top.
        outRect.left = column == 0 ? edge : spacing / 2;
        outRect.right = column == spanCount - 1 ? edge : spacing / 2;
        outRect.top = position < spanCount ? edge : spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (onlySetItemOffsetsButNoDraw) {
            return;
        }
        // Only the band above each child is painted: it is spacing tall and half the spacing wider
        // on each side. Side and edge gaps stay unpainted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() - spacing / 2f, child.getTop() - spacing, child.getRight() + spacing / 2f,
                    child.getTop(), paint);
        }
    }
}
