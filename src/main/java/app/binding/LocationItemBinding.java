/*
 * Abstract binding that exposes the address and name TextViews of item_location. The bind methods
 * attach to a view already inflated from that layout. The one-argument form supplies the default
 * component, and the other casts the result of ViewDataBinding.bind, so a binding of another type
 * there throws ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class LocationItemBinding extends ViewDataBinding {
    public final android.widget.TextView address;
    public final android.widget.TextView name;
    protected LocationItemBinding(Object component, View root, int localFieldCount, android.widget.TextView address, android.widget.TextView name) {
        super(component, root, localFieldCount);
        this.address = address;
        this.name = name;
    }
    public static LocationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LocationItemBinding bind(View view, Object component) {
        return (LocationItemBinding)ViewDataBinding.bind(component, view, R.layout.item_location);
    }
}
