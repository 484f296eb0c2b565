/*
 * Holds the views of an app bar screen with an image, a TextView named lowResolution and a
 * toolbar. They are final fields, set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lowResolution;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters run in alphabetical order of the field names, and callers must match that order.
   */
  protected AppBarImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView image, TextView lowResolution, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.image = image;
    this.lowResolution = lowResolution;
    this.toolbar = toolbar;
  }
}
