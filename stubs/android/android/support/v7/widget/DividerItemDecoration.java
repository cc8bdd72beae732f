// Stand-in for the support library's DividerItemDecoration: RecyclerView's stand-in draws no dividers.
package android.support.v7.widget;

import android.content.Context;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The orientation is ignored here. The support class rejects values other than HORIZONTAL or
     * VERTICAL.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }
}
