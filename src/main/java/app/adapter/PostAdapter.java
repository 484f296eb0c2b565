/*
 * Lists posts, each with a thumbnail, a caption, a relative creation date and icons that depend on
 * the media type. Footer rows show a loading view. createItem inflates the post layout, bindItem
 * binds by data index, and addPosts and setPosts change the stored list before handing its size to
 * updateCount. The constructor fixes the start of today and of yesterday once. formatDate compares
 * each timestamp against those two bounds to pick a today, yesterday or past label. Taps go to an
 * optional OnPostClickListener with the row's layout position.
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.binding.LoadingItemBinding;
import app.binding.PostBinding;

import model.FeedItem;

public class PostAdapter extends BaseListAdapter {

    private OnPostClickListener listener;

    private final String tag = "ItemPostAdapter";
    private final Context context;
    private final List<FeedItem> posts;

    /**
     * Epoch milliseconds of local midnight on the day the adapter was built. Rows bound after the
     * next midnight still measure against this value.
     */
    private final long todayStart;
    private final long yesterdayStart;

    private final DateFormat dateFormat;
    private final DateFormat timeFormat;


    public PostAdapter(List<FeedItem> posts, Context context) {
        super(context, posts.size(), false, true);
        this.context = context;
        // Kept by reference, so the adds and clears in addPosts and setPosts also change the
        // caller's list.
        this.posts = posts;

        // The date and time formats follow the device locale and its 12- or 24-hour setting.
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        Calendar calendar = Calendar.getInstance();
        // Sets the day to itself, leaving it unchanged; only the time-of-day fields below move.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date date = calendar.getTime();
        todayStart = date.getTime();

        calendar = Calendar.getInstance();
        // On the first of the month this sets day 0, which the default lenient Calendar rolls back
        // to the last day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        date = calendar.getTime();

        yesterdayStart = date.getTime();
    }

    /**
     * Both strings are formatted up front. The bounds are half-open: a time in [yesterdayStart,
     * todayStart) gets the yesterday label with the hour. A time from todayStart on, future times
     * included, gets the today label. Anything earlier gets the past label with both date and
     * hour.
     */
    private String formatDate(final long time){
        String date = dateFormat.format(time);
        String hour = timeFormat.format(time);
        if (time >= yesterdayStart && time < todayStart) {
            return context.getString(R.string.creation_date_yesterday, hour);
        } else if (time >= todayStart) {
            return context.getString(R.string.creation_date_today, hour);
        }

        return context.getString(R.string.creation_date_past, date, hour);
    }

    @Override
    void bindItem(final DisposableViewHolder holder, final int index) {
        // Skips binding when a row names an index that posts no longer has, which can happen until
        // updateCount rebuilds the rows.
        if(index < posts.size()){
            ((PostViewHolder) holder).bind(posts.get(index));
        }
    }

    @Override
    DisposableViewHolder createItem(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    void bindFooter(FrameLayout frameLayout) {
        // The footer row shows one loading view in the bare FrameLayout built for footers; a
        // rebound footer drops the view of its earlier bind first.
        frameLayout.removeAllViews();
        frameLayout.addView(LoadingItemBinding.inflate(LayoutInflater.from(frameLayout.getContext()), null).getRoot());
    }

    public void addPosts(final List<FeedItem> newPosts){
        posts.addAll(newPosts);
        updateCount(posts.size());
    }

    public void setPosts(final List<FeedItem> newPosts) {
        // newPosts must not be the stored list itself; clearing first would empty both.
        posts.clear();
        posts.addAll(newPosts);
        updateCount(posts.size());
    }

    @Override
    void bindHeader(FrameLayout frameLayout) {

    }

    private class PostViewHolder extends DisposableViewHolder {
        private final PostBinding binding;

        PostViewHolder(View itemView) {
            super(itemView);
            binding = PostBinding.bind(itemView);
        }

        /**
         * Reads listener at tap time, so a late setListener still applies; a null listener drops
         * the tap.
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

            // img shows the thumbnail as well as taking the open click.
            Glide
                    .with(binding.img.getContext())
                    .load(item.getImageUrl())
                    .into(binding.img);
            binding.description.setText(item.getCaption());
            // date shows the formatted date, while description shows the post title.
            binding.date.setText(formatDate(item.getTimestamp()));

            // Types 1 and 2 both show download and differ only in video. Type 3 shows
            // carousel and next instead. Any other type changes no visibility.
            switch (item.getMediaType()) {

                // Visibility is set only for types 1 to 3. A recycled row bound to another type
                // keeps its earlier icons.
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
        }
    }

    /**
     * Replaces any earlier listener; already bound rows pick it up on their next tap.
     */
    public void setListener(final OnPostClickListener listener){
        this.listener = listener;
    }

    public interface OnPostClickListener {
        void onPostMenu(final View view, final int position, final FeedItem item);
        void onPostAction(final View view, final int position, final FeedItem item);
        void onPostOpen(final View view, final int position, final FeedItem item);
    }

}
