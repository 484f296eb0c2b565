/*
 * Exposes a review dialog's cancel text, logo image, rating bar and send container, and inflates
 * the dialog_review_app layout into this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class ReviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final LinearLayout sendContainer;

  protected ReviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView logoImage, AppCompatRatingBar ratingBar,
      LinearLayout sendContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.logoImage = logoImage;
    this.ratingBar = ratingBar;
    this.sendContainer = sendContainer;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the view is inflated without parent layout
   * parameters and comes back detached. The caller must place it, for example as a dialog's
   * content.
   */
  @NonNull
  @Deprecated
  public static ReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_review_app, null, false, component);
  }
}
