package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserListBinding extends ViewDataBinding {
    public final android.widget.ImageView avatar;
    public final android.widget.LinearLayout footer;
    public final android.widget.LinearLayout header;
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Parameters run header, avatar, footer, list, which is not the field order. Subclasses must
     * pass views in this order.
     */
    protected UserListBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout header, android.widget.ImageView avatar, android.widget.LinearLayout footer, androidx.recyclerview.widget.RecyclerView list) {
        super(component, root, localFieldCount);
        this.header = header;
        this.avatar = avatar;
        this.footer = footer;
        this.list = list;
    }
}
