package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

/**
 * Binds a view already inflated from item_liked_post instead of inflating a new one.
 */
public abstract class LikedPostItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order starts with image and imageContainer, unlike the field order. Three ImageViews
   * and two TextViews share types, so a misordered subclass call compiles but binds the wrong
   * views.
   */
  protected LikedPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout imageContainer, ImageView avatar,
      LinearLayout actionContainer, LinearLayout infoContainer, TextView titleText,
      TextView countText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
    this.avatar = avatar;
    this.actionContainer = actionContainer;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.countText = countText;
    this.icon = icon;
  }

  /**
   * The view must be the root of an item_liked_post layout, or the library rejects it.
   */
  @NonNull
  public static LikedPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikedPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LikedPostItemBinding) ViewDataBinding.bind(component, view, R.layout.item_liked_post);
  }
}
