/*
 * Lists story, highlight and other feed items from a list that it holds and that setItems rewrites
 * in place, with no header, footer or separators. Each row shows the item's image through Glide, a
 * video mark, the creation date and time, and the caption. A tap on the row and a tap on its
 * download button go to two separate optional listeners, each given the row's current position and
 * the item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.talrivo.insave.R;

import java.text.DateFormat;
import java.util.List;

import app.binding.ItemStoriesBinding;

import model.FeedItem;

/**
 * Story, highlight, carousel, tag and place items. A tap on the item and a tap on its download
 * action go to two separate listeners.
 */
public class StoryAdapter extends BaseListAdapter {

    private OnStoryClickListener onItemClickListener;
    private OnStoryClickListener onDownloadClickListener;

    private final Context context;
    private final List<FeedItem> items;

    private final DateFormat dateFormat;
    private final DateFormat timeFormat;

    public StoryAdapter(List<FeedItem> items, Context context) {
        super(context, items.size(), false, false);
        this.context = context;
        this.items = items;
        // Both formats are built once per adapter from the context, following its locale and the
        // device's 12- or 24-hour setting, and are reused for every row.
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    @Override
    void bindItem(final DisposableViewHolder holder, final int index) {
        // An index at or past the end of the list leaves the row unbound rather than throwing.
        if(index < items.size()){
            ((StoryViewHolder) holder).bind(items.get(index));
        }
    }

    @Override
    DisposableViewHolder createItem(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stories, parent, false);
        return new StoryViewHolder(view);
    }

    public void setItems(final List<FeedItem> newItems) {
        // If newItems is this same list, clear empties it first and addAll then adds nothing.
        items.clear();
        items.addAll(newItems);
        // updateCount follows the rewrite so the count matches the list; addAll copies the
        // elements in, so later changes to newItems are not seen here.
        updateCount(items.size());
    }

    @Override
    void bindHeader(FrameLayout frameLayout) {

    }

    @Override
    void bindFooter(FrameLayout frameLayout) {

    }

    private class StoryViewHolder extends DisposableViewHolder {
        private final ItemStoriesBinding binding;

        StoryViewHolder(View itemView) {
            super(itemView);
            binding = ItemStoriesBinding.bind(itemView);
        }

        private void handleClick(final OnStoryClickListener listener, final FeedItem item, final View view) {
            if(listener != null){
                // getLayoutPosition is read at tap time, so the position stays correct if rows
                // moved after binding; a null listener makes the tap do nothing.
                listener.onStoryClick(view, getLayoutPosition(), item);
            }
        }

        public void bind(final FeedItem item) {
            // The lambdas read the listener fields only when tapped, so listeners set after the
            // rows were bound still apply.
            binding.parent.setOnClickListener(v -> handleClick(onItemClickListener, item, v));
            binding.download.setOnClickListener(v -> handleClick(onDownloadClickListener, item, v));

            Glide.with(binding.image.getContext())
                    .load(item.getImageUrl())
                    .into(binding.image);
            // Type 2 (video) shows the video mark.
            binding.video.setVisibility(item.getMediaType() == 2 ? View.VISIBLE : View.GONE);
            // The same timestamp fills both the date placeholder and the time placeholder of
            // creation_date_past.
            binding.date.setText(context.getString(R.string.creation_date_past,
                    dateFormat.format(item.getTimestamp()), timeFormat.format(item.getTimestamp())));
            binding.description.setText(item.getCaption());
        }
    }

    public void setOnItemClickListener(final OnStoryClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setOnDownloadClickListener(final OnStoryClickListener listener){
        this.onDownloadClickListener = listener;
    }

    public interface OnStoryClickListener {
        void onStoryClick(final View view, final int position, final FeedItem item);
    }

}
