/*
 * Keeps three views as public final fields that the implementing binding fills once from its view
 * array, while the superclass receives the root and the tracked field count.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_video: the toolbar and the clickable frame holding the thumbnail.
 */
public abstract class PlayActivityBindingBase extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final Toolbar toolbar;

  protected PlayActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }
}
