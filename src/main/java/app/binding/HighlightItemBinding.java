/*
 * Exposes the views of a highlight item card: an icon, a label, an action container and an inner
 * LinearLayout named root. It also binds views already inflated from item_highlight.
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

public abstract class HighlightItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * This is a child LinearLayout, distinct from the card that sits at the top of the view tree.
   */
  @NonNull
  public final LinearLayout root;

  protected HighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, ImageView icon, TextView label, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.icon = icon;
    this.label = label;
    this.root = root;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static HighlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The item_highlight id selects which binding is built for the view before the cast.
   */
  @NonNull
  @Deprecated
  public static HighlightItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighlightItemBinding) ViewDataBinding.bind(component, view, R.layout.item_highlight);
  }
}
