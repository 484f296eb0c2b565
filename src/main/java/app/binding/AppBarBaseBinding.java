package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarBaseBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image;
    public final android.widget.TextView lowResolution;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameter order differs from field order. Subclasses must pass appBar, image, lowResolution, toolbar
     * in this order, and image must be a SubsamplingScaleImageView.
     */
    protected AppBarBaseBinding(Object component, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView image, android.widget.TextView lowResolution, androidx.appcompat.widget.Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.image = image;
        this.lowResolution = lowResolution;
        this.toolbar = toolbar;
    }
}
