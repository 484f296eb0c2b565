package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserListBinding extends ViewDataBinding {
    public final android.widget.ImageView img;
    public final android.widget.LinearLayout linearProgress;
    public final android.widget.LinearLayout emptyList;
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Parameters run emptyList, img, linearProgress, list, which is not the field order. Subclasses must
     * pass views in this order.
     */
    protected UserListBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout emptyList, android.widget.ImageView img, android.widget.LinearLayout linearProgress, androidx.recyclerview.widget.RecyclerView list) {
        super(component, root, localFieldCount);
        this.emptyList = emptyList;
        this.img = img;
        this.linearProgress = linearProgress;
        this.list = list;
    }
}
