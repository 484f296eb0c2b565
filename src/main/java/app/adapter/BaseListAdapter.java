package app.adapter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A list without separators, with an optional header and footer row.
 */
public abstract class BaseListAdapter extends HeaderFooterAdapter {

    BaseListAdapter(Context context, int itemCount, boolean withHeader, boolean withFooter) {
        super(itemCount, withHeader, withFooter, false, 0);
    }

    @Override
    void bindSeparator(FrameLayout frameLayout, int dividerIndex) {
    }
}
