/*
 * Binds a CardView-rooted post card to the fields of LikedPostItemBinding. The public constructor
 * runs mapBindings into a nine-slot array, with the root in slot 0 and the eight ids of viewIds in
 * slots 1 to 8. The private one casts each slot and passes them up, then clears the card's tag,
 * registers this binding on the root and queues a first bind. Bind passes only clear the dirty
 * flag, because nothing is bound from variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class PostCardBinding extends LikedPostItemBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.video, 2);
        viewIds.put(R.id.carousel, 3);
        viewIds.put(R.id.user, 4);
        viewIds.put(R.id.user_name, 5);
        viewIds.put(R.id.user_info, 6);
        viewIds.put(R.id.download, 7);
        viewIds.put(R.id.next, 8);
    }
    private final androidx.cardview.widget.CardView cardRoot;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public PostCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIds));
    }
    private PostCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots go up in the order 3, 7, 1, 8, 4, 6, 5, 2, so carousel comes first and video last.
        // Each cast must fit the parent's parameter at the same position, and reordering viewIds
        // means reordering this list.
        super(component, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

}
