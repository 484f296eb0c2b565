/*
 * Builds a PostBinding for a post item shown in a card, mapping nine slots with the root CardView
 * in slot 0 and eight child views by id. The private constructor passes those children in the
 * base's parameter order, keeps the card itself, stores the binding on the view and invalidates
 * once. No variables or observed fields exist, so later binding passes only clear a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class PostItemBindingImpl extends PostBinding  {
    
private static final SparseIntArray viewIdMap = new SparseIntArray();
static {
    viewIdMap.put(R.id.img, 1);
    viewIdMap.put(R.id.video, 2);
    viewIdMap.put(R.id.carousel, 3);
    viewIdMap.put(R.id.user, 4);
    viewIdMap.put(R.id.description, 5);
    viewIdMap.put(R.id.date, 6);
    viewIdMap.put(R.id.download, 7);
    viewIdMap.put(R.id.next, 8); }

    
    private final CardView root;
    
    private long dirtyFlags = -1;

    public PostItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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

    private PostItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order to base order: carousel 3, date 6, description 5, download 7, img 1, next 8,
        // user 4, video 2; date and description share TextView, and download, next and user share
        // LinearLayout, so swaps there compile silently.
        super(bindingComponent, view, 0, (ImageView) objects[3], (TextView) objects[6], (TextView) objects[5], (LinearLayout) objects[7], (ImageView) objects[1], (LinearLayout) objects[8], (LinearLayout) objects[4], (ImageView) objects[2]);

        this.root = (CardView) objects[0];
        root.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
