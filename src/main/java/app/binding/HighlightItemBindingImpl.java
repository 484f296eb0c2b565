/*
 * Builds the highlight item binding from a CardView root. Four child views are found by id and
 * passed to the base fields, and a single dirty flag records pending work. The card is kept in a
 * private field rather than exposed. Construction ends with setRootTag and invalidateAll, so one
 * rebind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class HighlightItemBindingImpl extends HighlightItemBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * Every bit set means pending until the first rebind clears it.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final CardView card;

  public HighlightItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Five slots: the card at 0 and four ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.parent, 1);
    viewIndices.put(R.id.img, 2);
    viewIndices.put(R.id.name, 3);
    viewIndices.put(R.id.download, 4);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private HighlightItemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // Argument order is action container, icon, label, inner root, so the slots run 4, 2, 3, 1.
    super(bindingComponent, _root, 0, (LinearLayout)bindings[4], (ImageView)bindings[2], (TextView)bindings[3], (LinearLayout)bindings[1]);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
