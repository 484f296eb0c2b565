/*
 * Abstract binding for item_post that exposes three image views (carousel, img, video), two text
 * views (date, description) and three LinearLayouts (download, next, user). Subclasses pass all
 * eight views through the constructor, whose parameters follow the field order. The bind methods
 * wrap a view already inflated from item_post, and the short form supplies the default component
 * before the cast.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class PostBinding extends ViewDataBinding {
    public final android.widget.ImageView carousel;
    public final android.widget.TextView date;
    public final android.widget.TextView description;
    public final android.widget.LinearLayout download;
    public final android.widget.ImageView img;
    public final android.widget.LinearLayout next;
    public final android.widget.LinearLayout user;
    public final android.widget.ImageView video;
    protected PostBinding(Object component, View root, int localFieldCount, android.widget.ImageView carousel, android.widget.TextView date, android.widget.TextView description, android.widget.LinearLayout download, android.widget.ImageView img, android.widget.LinearLayout next, android.widget.LinearLayout user, android.widget.ImageView video) {
        super(component, root, localFieldCount);
        this.carousel = carousel;
        this.date = date;
        this.description = description;
        this.download = download;
        this.img = img;
        this.next = next;
        this.user = user;
        this.video = video;
    }
    public static PostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the binding created for the view is not a
        // PostBinding.
        return (PostBinding)ViewDataBinding.bind(component, view, R.layout.item_post);
    }
}
