/*
 * Abstract binding for item_loading, whose inflate builds the layout with no parent and no
 * attachment, using the component given, and returns its binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class LoadingItemBinding extends ViewDataBinding {
    protected LoadingItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
    @Deprecated
    public static LoadingItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_loading, null, false, component);
    }
}
