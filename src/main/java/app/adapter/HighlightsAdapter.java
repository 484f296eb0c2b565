/*
 * Shows a user's highlight trays in a list with no header, footer or separators. The list passed
 * in is the adapter's own storage, and setItems rewrites it in place. createItem inflates one row
 * per tray, and bindItem fills it from the tray at that index: the cover through Glide and the
 * title. A tap on the row or on its action area reaches one optional listener with the row's
 * current position and the tray.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.talrivo.insave.R;

import java.util.List;

import app.binding.HighlightItemBinding;

import model.HighlightItem;

/**
 * A user's highlight trays: cover and title. A tap on the tray goes to the listener.
 */
public class HighlightsAdapter extends BaseListAdapter {

    private OnHighlightClickListener listener;

    private final List<HighlightItem> items;

    public HighlightsAdapter(List<HighlightItem> items, Context context) {
        // The starting row count is the list's size at construction, so later changes must go
        // through setItems for updateCount to see them.
        super(context, items.size(), false, false);
        this.items = items;
    }

    @Override
    void bindItem(final DisposableViewHolder holder, final int index) {
        // An index at or past the end of the list leaves the row unbound instead of throwing.
        if(index < items.size()){
            ((HighlightViewHolder) holder).bind(items.get(index));
        }
    }

    @Override
    DisposableViewHolder createItem(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highlight, parent, false);
        return new HighlightViewHolder(view);
    }

    public void setItems(final List<HighlightItem> newItems) {
        // If newItems is this same list, clear empties it first and addAll then adds nothing.
        items.clear();
        items.addAll(newItems);
        // The count is updated after the rewrite so it matches the list; for example, replacing
        // three trays with five gives a count of five.
        updateCount(items.size());
    }

    @Override
    void bindHeader(FrameLayout frameLayout) {

    }

    @Override
    void bindFooter(FrameLayout frameLayout) {

    }

    private class HighlightViewHolder extends DisposableViewHolder {
        private final HighlightItemBinding binding;

        HighlightViewHolder(View itemView) {
            super(itemView);
            binding = HighlightItemBinding.bind(itemView);
        }

        private void handleClick(final HighlightItem item, final View view) {
            // The listener field is read at tap time, so a listener set after binding still gets
            // the tap; when none is set, the tap is ignored.
            if(listener != null){
                listener.onHighlightClick(view, getLayoutPosition(), item);
            }
        }

        public void bind(final HighlightItem item) {
            // A tray is downloaded item by item from its own screen, so both lead to it.
            binding.root.setOnClickListener(v -> handleClick(item, v));
            binding.actionContainer.setOnClickListener(v -> handleClick(item, v));

            Glide.with(binding.icon.getContext())
                    .load(item.getImageUrl())
                    .into(binding.icon);
            binding.label.setText(item.getTitle());
        }
    }

    public void setListener(final OnHighlightClickListener listener){
        this.listener = listener;
    }

    public interface OnHighlightClickListener {
        void onHighlightClick(final View view, final int position, final HighlightItem item);
    }

}
