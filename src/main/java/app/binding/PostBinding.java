package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

/**
 * Base for item_post, with an image, two texts, three layouts and two more images.
 */
public abstract class PostBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.ImageView secondaryImage;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.ImageView trailingImage;
    /**
     * Parameters and fields share the same order, so a subclass passes its views in the order
     * declared here.
     */
    protected PostBinding(Object component, View root, int localFieldCount, android.widget.ImageView image, android.widget.TextView primaryText, android.widget.TextView secondaryText, android.widget.LinearLayout headerLayout, android.widget.ImageView secondaryImage, android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout, android.widget.ImageView trailingImage) {
        super(component, root, localFieldCount);
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.headerLayout = headerLayout;
        this.secondaryImage = secondaryImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.trailingImage = trailingImage;
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static PostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostBinding bind(View view, Object component) {
        // item_post tells the binding lookup which class to create; the result is cast to
        // PostBinding.
        return (PostBinding)ViewDataBinding.bind(component, view, R.layout.item_post);
    }
}
