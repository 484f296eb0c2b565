/*
 * Exposes the views of a liked post item as final fields, each assigned once. They are three
 * images named img, carousel and video, title and count texts, and download, next and user
 * containers. Static bind methods attach this type to a view already inflated from
 * item_liked_post.
 */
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

public abstract class LikedPostItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final ImageView carousel;

  @NonNull
  public final LinearLayout user;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order starts with carousel and download, unlike the field order. Three ImageViews
   * and two TextViews share types, so a misordered subclass call compiles but binds the wrong
   * views.
   */
  protected LikedPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carousel, LinearLayout download, ImageView img,
      LinearLayout next, LinearLayout user, TextView titleText,
      TextView countText, ImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.download = download;
    this.img = img;
    this.next = next;
    this.user = user;
    this.titleText = titleText;
    this.countText = countText;
    this.video = video;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static LikedPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The item_liked_post id tells the library which binding to create for the view, and the result
   * is cast to this type.
   */
  @NonNull
  @Deprecated
  public static LikedPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LikedPostItemBinding) ViewDataBinding.bind(component, view, R.layout.item_liked_post);
  }
}
