/*
 * Turns a plain count of data items into a row list that mixes header, footer and separator
 * markers in with the data indexes. Each entry doubles as the view type. onCreateViewHolder builds
 * bare FrameLayout holders for the three markers and leaves data rows to createItem, and
 * onBindViewHolder routes each row to the matching bind hook. Subclasses supply the five abstract
 * hooks and call updateCount whenever their data size changes. DisposableViewHolder lets a holder
 * keep the Rx subscriptions it opens while binding.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

abstract class HeaderFooterAdapter extends RecyclerView.Adapter<HeaderFooterAdapter.DisposableViewHolder> {

    /**
     * The markers are negative so they can never clash with a data index, which starts at 0.
     */
    private static final int ITEM_HEADER = -1;
    private static final int ITEM_FOOTER = -2;
    private static final int ITEM_SEPARATOR = -3;

    private boolean hasHeader;
    private boolean hasFooter;
    private boolean hasDividers;
    private final int dividerInterval;

    /**
     * Holds one entry per row, either a marker or a data index. With 5 items, a header, a footer
     * and dividers every 2, buildItems yields [-1, 0, 1, -3, 2, 3, -3, 4, -2], which is nine rows.
     */
    private final List<Integer> items = new ArrayList<>();

    HeaderFooterAdapter(final int itemCount, final boolean withHeader, final boolean withFooter, final boolean withDividers, final int dividerInterval) {
        this.hasHeader = withHeader;
        this.hasFooter = withFooter;
        this.hasDividers = withDividers;
        this.dividerInterval = dividerInterval;
        buildItems(itemCount);
    }

    // Item indexes, with a separator before every dividerInterval-th item when dividers are on
    private void buildItems(final int itemCount) {
        items.clear();
        // A zero or negative count yields no rows at all, with no header or footer either, so an
        // empty list shows nothing.
        if (itemCount > 0) {
            if (hasHeader) {
                items.add(ITEM_HEADER);
            }
            for (int i = 0; i < itemCount; i++) {
                if (hasDividers) {
                    // dividerInterval must be positive when dividers are on, since i % 0 throws.
                    // The i > 0 check keeps a separator from leading the list.
                    if (i > 0 && i % dividerInterval == 0) {
                        items.add(ITEM_SEPARATOR);
                    }
                }
                items.add(i);
            }
            if (hasFooter) {
                items.add(ITEM_FOOTER);
            }
        }
    }

    /**
     * Rebuilds the whole row list and refreshes every row. There is no finer-grained notification,
     * so all visible rows rebind.
     */
    synchronized void updateCount(final int itemCount) {
        buildItems(itemCount);
        notifyDataSetChanged();
    }

    abstract DisposableViewHolder createItem(final ViewGroup parent, final int viewType);

    abstract void bindHeader(final FrameLayout frameLayout);

    abstract void bindSeparator(final FrameLayout frameLayout, final int dividerIndex);

    abstract void bindFooter(final FrameLayout frameLayout);

    abstract void bindItem(final DisposableViewHolder holder, final int index);

    @Override
    public final void onBindViewHolder(final DisposableViewHolder holder, final int position) {
        final int entry = items.get(position);
        // The casts below hold because onCreateViewHolder built the matching holder class for the
        // same negative view type.
        switch (entry) {
            case ITEM_HEADER:
                ((HeaderViewHolder) holder).bind();
                break;
            case ITEM_FOOTER:
                ((FooterViewHolder) holder).bind();
                break;
            case ITEM_SEPARATOR:
                ((SeparatorViewHolder) holder).bind();
                break;
            default:
                // A data row passes its own index, not its row position, so bindItem can index
                // straight into the subclass's data.
                bindItem(holder, entry);
        }
    }

    @Override
    public final DisposableViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        frameLayout.setLayoutParams(layoutParams);

        switch (viewType) {
            case ITEM_HEADER:
                return new HeaderViewHolder(frameLayout);
            case ITEM_FOOTER:
                return new FooterViewHolder(frameLayout);
            case ITEM_SEPARATOR:
                return new SeparatorViewHolder(frameLayout);

            default:
                // Here viewType is the data index itself, because getItemViewType returns the row
                // entry. createItem therefore sees 0, 1, 2 and so on, not one shared type.
                return createItem(parent, viewType);
        }
    }

    @Override
    public void onViewRecycled(DisposableViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position);
    }

    public void removeFooter() {
        this.hasFooter = false;
        // Only data rows count; header and separator rows are built again from hasHeader and
        // hasDividers.
        updateCount((int) items.stream().filter(item -> item >= 0).count());
    }

    private class HeaderViewHolder extends DisposableViewHolder {
        HeaderViewHolder(FrameLayout itemView) {
            super(itemView);
        }

        public void bind() {
            bindHeader((FrameLayout) itemView);
        }
    }

    private class FooterViewHolder extends DisposableViewHolder {
        FooterViewHolder(FrameLayout itemView) {
            super(itemView);
        }

        public void bind() {
            bindFooter((FrameLayout) itemView);
        }
    }

    private class SeparatorViewHolder extends DisposableViewHolder {
        SeparatorViewHolder(FrameLayout itemView) {
            super(itemView);
        }

        public void bind() {
            // The divider index passed on is the row's layout position, not a count of separators.
            // In the nine-row example, the first separator arrives as 3.
            bindSeparator((FrameLayout) itemView, getLayoutPosition());
        }
    }

    static class DisposableViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gathers the subscriptions that a holder opens while binding into one container.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();

        DisposableViewHolder(View itemView) {
            super(itemView);
        }

        public void addDisposables(Disposable... disposable) {
            disposables.addAll(disposable);
        }
    }
}
