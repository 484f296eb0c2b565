/*
 * Exposes the item_user row's views as final fields and lets callers attach a binding to an
 * already inflated row instead of inflating one. bind looks up the default binding component and
 * hands off to bindWithComponent, which asks ViewDataBinding to bind the root for item_user and
 * casts the result to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserBindingItem extends ViewDataBinding {
  public final ImageView avatarBadge;

  public final TextView username;

  public final TextView description;

  public final CircleImageView avatar;

  public final TextView date;

  public final ImageView download;

  public final LinearLayout next;

  public final TextView info;

  /**
   * Order matters here: username, description, date and info are all TextView, so swapping any two
   * compiles yet wires the wrong view.
   */
  protected ActivityUserBindingItem(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarBadge, TextView username, TextView description, CircleImageView avatar,
      TextView date, ImageView download, LinearLayout next, TextView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBadge = avatarBadge;
    this.username = username;
    this.description = description;
    this.avatar = avatar;
    this.date = date;
    this.download = download;
    this.next = next;
    this.info = info;
  }

  public static ActivityUserBindingItem bind(View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBindingItem bindWithComponent(View root, Object component) {
    return (ActivityUserBindingItem) ViewDataBinding.bind(component, root, R.layout.item_user);
  }
}
