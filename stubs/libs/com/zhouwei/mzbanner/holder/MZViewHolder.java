// Stand-in for the unserved MZBannerView library (com.zhouwei.mzbanner): makes and fills the view
// of one banner page.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /** The page's view, made once per page. */
    View createView(Context context);

    /** Shows the data of the page at position in the view made by createView. */
    void onBind(Context context, int position, T data);
}
