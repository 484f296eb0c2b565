/*
 * Abstract binding for item_native_adv that exposes one image view. The three-argument inflate
 * fills in the default component from DataBindingUtil and forwards to the deprecated four-argument
 * form. That form inflates the layout into viewGroup, attaching it when attachToParent is true,
 * and returns the generated binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class NativeAdBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    protected NativeAdBinding(Object component, View root, int localFieldCount, android.widget.ImageView image) {
        super(component, root, localFieldCount);
        this.image = image;
    }
    public static NativeAdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, boolean attachToParent) {
        return NativeAdBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NativeAdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_native_adv, viewGroup, attachToParent, component);
    }
}
