/*
 * Declares the story item's views as final fields and offers bind to attach a binding to an
 * already inflated item_stories view. bind fetches the default binding component and delegates to
 * bindWithComponent, which asks ViewDataBinding to bind root for item_stories and casts the
 * result.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class ItemStoriesBinding extends ViewDataBinding {
  public final TextView date;

  public final LinearLayout download;

  public final ImageView image;

  public final TextView description;

  public final LinearLayout parent;

  public final ImageView video;

  /**
   * date and description are both TextView, and image and video are both ImageView, so swapped
   * arguments compile but wire the wrong views.
   */
  protected ItemStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, LinearLayout download, ImageView image, TextView description,
      LinearLayout parent, ImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.download = download;
    this.image = image;
    this.description = description;
    this.parent = parent;
    this.video = video;
  }

  public static ItemStoriesBinding bind(View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoriesBinding bindWithComponent(View root, Object component) {
    return (ItemStoriesBinding) ViewDataBinding.bind(component, root, R.layout.item_stories);
  }
}
