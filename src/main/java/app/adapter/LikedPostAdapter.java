/*
 * Lists liked posts, each row showing a thumbnail, a media count, a caption and icons that depend
 * on the media type. Footer rows, when the base adapter builds them, show a loading view. The
 * constructor hands the initial size to the base adapter. createItem inflates the post layout,
 * bindItem picks a post by data index, and addPosts and setPosts change the stored list before
 * passing its new size to updateCount. Taps on a row's views go to an optional
 * OnLikedPostClickListener with the row's layout position.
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

import app.binding.LikedPostItemBinding;
import app.binding.LoadingItemBinding;

import model.FeedItem;

public class LikedPostAdapter extends BaseListAdapter {

    private OnLikedPostClickListener listener;

    private final String tag = "ItemPostAdapter";
    private final Context context;
    private final List<FeedItem> posts;

    public LikedPostAdapter(List<FeedItem> posts, Context context) {
        super(
                context,
                posts.size(),
                false,
                true);
        this.context = context;
        // The list is kept by reference, not copied, so the adds and clears below also change the
        // caller's list.
        this.posts = posts;
    }

    @Override
    void bindItem(final DisposableViewHolder holder, final int index) {
        // Skips binding when a row still names an index past the current posts, such as after the
        // list shrank but before updateCount rebuilt the rows.
        if(index < posts.size()){
            ((LikedPostViewHolder) holder).bind(posts.get(index));
        }
    }

    @Override
    DisposableViewHolder createItem(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liked_post, parent, false);
        return new LikedPostViewHolder(view);
    }

    @Override
    void bindFooter(FrameLayout frameLayout) {
        // The footer row shows one loading view in the bare FrameLayout built for footers; a
        // rebound footer drops the view of its earlier bind first.
        frameLayout.removeAllViews();
        frameLayout.addView(LoadingItemBinding.inflate(LayoutInflater.from(frameLayout.getContext()), null).getRoot());
    }

    public void addPosts(final List<FeedItem> newPosts){
        // Appending before updateCount keeps the row list in step with posts. The new rows then
        // appear through a full refresh.
        posts.addAll(newPosts);
        updateCount(posts.size());
    }

    public void setPosts(final List<FeedItem> newPosts) {
        // newPosts must be a different list object from the stored one. Otherwise clear empties
        // both, and the adapter ends up with no posts.
        posts.clear();
        posts.addAll(newPosts);
        updateCount(posts.size());
    }

    /**
     * Header rows, if any are built, stay as empty frames.
     */
    @Override
    void bindHeader(FrameLayout frameLayout) {

    }

    private class LikedPostViewHolder extends DisposableViewHolder {
        private final LikedPostItemBinding binding;

        LikedPostViewHolder(View itemView) {
            super(itemView);
            binding = LikedPostItemBinding.bind(itemView);
        }

        /**
         * Each handler reads listener at tap time, so setListener can come after binding. While
         * the listener is null, taps are dropped.
         */
        private void handleOpen(final FeedItem item, final View view) {
            if(listener != null){
                listener.onPostOpen(view, getLayoutPosition(), item);
            }
        }

        private void handleMenu(final FeedItem item, final View view) {
            if(listener != null){
                listener.onPostMenu(view, getLayoutPosition(), item);
            }
        }

        private void handleAction(final FeedItem item, final View view) {
            if(listener != null){
                listener.onPostAction(view, getLayoutPosition(), item);
            }
        }

        private void handleMore(final FeedItem item, final View view) {
            if(listener != null){
                listener.onPostMenu(view, getLayoutPosition(), item);
            }
        }

        public void bind(final FeedItem item) {

            // Click mapping: img opens the post and download runs the action. Both
            // user and next lead to onPostMenu.
            binding.img.setOnClickListener(v -> handleOpen(item, v));
            binding.user.setOnClickListener(v -> handleMenu(item, v));
            binding.download.setOnClickListener(v -> handleAction(item, v));
            binding.next.setOnClickListener(v -> handleMore(item, v));

            Glide
                    .with(binding.img.getContext())
                    .load(item.getImageUrl())
                    .into(binding.img);

            // Shows the post's media count as a plain number.
            binding.countText.setText(String.valueOf(item.getMediaCount()));
            binding.titleText.setText(item.getCaption());

            // Types 1 and 2 both show download and differ only in video. Type 3 shows
            // carousel and next instead. Any other type changes no visibility.
            switch (item.getMediaType()) {

                // Only these three cases set visibility. A recycled row bound to any other type
                // therefore keeps the icon state of the post it showed before.
                case 1: {
                    binding.video.setVisibility(View.GONE);
                    binding.carousel.setVisibility(View.GONE);
                    binding.download.setVisibility(View.VISIBLE);
                    binding.next.setVisibility(View.GONE);
                }
                break;

                case 2: {
                    binding.video.setVisibility(View.VISIBLE);
                    binding.carousel.setVisibility(View.GONE);
                    binding.download.setVisibility(View.VISIBLE);
                    binding.next.setVisibility(View.GONE);

                }
                break;

                case 3: {
                    binding.video.setVisibility(View.GONE);
                    binding.carousel.setVisibility(View.VISIBLE);
                    binding.download.setVisibility(View.GONE);
                    binding.next.setVisibility(View.VISIBLE);
                }
                break;
            }

            binding.titleText.setText(item.getCaption());
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one on their next
     * tap.
     */
    public void setListener(final OnLikedPostClickListener listener){
        this.listener = listener;
    }

    public interface OnLikedPostClickListener {
        void onPostMenu(final View view, final int position, final FeedItem item);
        void onPostAction(final View view, final int position, final FeedItem item);
        void onPostOpen(final View view, final int position, final FeedItem item);
    }

}
