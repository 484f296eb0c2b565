/*
 * Wraps an already inflated gallery item view and exposes its image and play icon as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playIcon = playIcon;
  }

  /**
   * Binds with the default component from DataBindingUtil.
   */
  @NonNull
  public static GalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The item_gallery layout id tells the library which binding class to build for the view, and
   * the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static GalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryItemBinding) ViewDataBinding.bind(component, view, R.layout.item_gallery);
  }
}
