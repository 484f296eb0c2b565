/*
 * Exposes eight views of a download item row as final fields: two images, two texts and four
 * linear containers, assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageErrorContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout instaContainer;

  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Four LinearLayout, two TextView and two ImageView parameters share types, so the alphabetical
   * order below must be kept exactly. A swap still compiles but wires the wrong view, for example
   * giving saveContainer the share row.
   */
  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout imageErrorContainer, TextView infoText,
      LinearLayout instaContainer, LinearLayout saveContainer, LinearLayout shareContainer,
      TextView sizeText, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageErrorContainer = imageErrorContainer;
    this.infoText = infoText;
    this.instaContainer = instaContainer;
    this.saveContainer = saveContainer;
    this.shareContainer = shareContainer;
    this.sizeText = sizeText;
    this.typeIcon = typeIcon;
  }
}
