/*
 * Lists highlight entries as user rows with an initial, an avatar, a title, a subtitle and a
 * creation time, and lights two status icons from live monitoring streams. Each bind hides both
 * icons, then subscribes to the user's action and update streams from MonitoringSetup and keeps
 * both subscriptions on the holder. updateStatus applies an event only when its user id matches
 * the row. updateUsers swaps the stored list's contents and hands the new size to updateCount.
 * Taps reach an optional OnUserClickListener with the row's layout position.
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

import app.binding.ActivityUserBindingItem;

import monitoring.MonitoringSetup;

import model.HighlightItem;
import model.UserAction;

public class UserListAdapter extends BaseListAdapter {

    private OnUserClickListener listener;

    private final Context context;
    private final List<HighlightItem> users;

    private final long todayStart;
    private final long yesterdayStart;

    private final DateFormat dateFormat;
    private final DateFormat timeFormat;

    public UserListAdapter(List<HighlightItem> users, Context context) {
        super(context, users.size(), false, false);
        this.context = context;
        // The list is kept by reference, so updateUsers also changes the caller's list.
        this.users = users;
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date date = calendar.getTime();
        todayStart = date.getTime();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        date = calendar.getTime();

        yesterdayStart = date.getTime();
    }

    /**
     * Unlike the post list, times from today get only the formatted hour, with no label. A time in
     * [yesterdayStart, todayStart) gets the yesterday string, anything earlier gets the past
     * string with date and hour, and anything from todayStart on, future times included, gets the
     * bare hour.
     */
    private String formatDate(final long time){
        String date = dateFormat.format(time);
        String hour = timeFormat.format(time);
        if (time >= yesterdayStart && time < todayStart) {
            return context.getString(R.string.creation_date_yesterday, hour);
        } else if (time < todayStart) {
            return context.getString(R.string.creation_date_past, date, hour);
        }

        return hour;
    }

    @Override
    DisposableViewHolder createItem(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UserViewHolder(view);
    }

    public void updateUsers(final List<HighlightItem> newUsers){
        // newUsers must be a different list object, or clearing first leaves the adapter empty.
        users.clear();
        users.addAll(newUsers);
        updateCount(users.size());
    }

    @Override
    void bindItem(final DisposableViewHolder holder, final int index) {
        ((UserViewHolder) holder).bind(users.get(index));
    }

    @Override
    void bindHeader(FrameLayout frameLayout) {

    }

    @Override
    void bindFooter(FrameLayout frameLayout) {

    }

    private class UserViewHolder extends DisposableViewHolder {
        private final ActivityUserBindingItem binding;

        UserViewHolder(View itemView) {
            super(itemView);
            binding = ActivityUserBindingItem.bind(itemView);
        }

        /**
         * Ignores events for other user ids. On a match, download shows when the action asks to
         * download new stories and the badge shows when it asks to notify about them; each is
         * hidden otherwise.
         */
        private void updateStatus(final long userId, final UserAction userAction){
            if(userId == userAction.getUserId()){
                binding.download.setVisibility(userAction.isDownloadNewStory() ? View.VISIBLE : View.GONE);
                binding.avatarBadge.setVisibility( userAction.isNotifyNewStory() ? View.VISIBLE : View.GONE);
            }
        }

        private void handleClick(final HighlightItem item, final View view){
            if(listener != null){
                listener.onUserClick(view, getLayoutPosition(), item);
            }
        }

        public void bind(final HighlightItem item){

            itemView.setOnClickListener(v -> handleClick(item, v));
            // The title must be non-empty, since charAt(0) throws on an empty string. The
            // upper-cased first letter goes into info.
            final char first = item.getTitle().charAt(0);
            binding.info.setText(String.valueOf(first).toUpperCase());
            Glide.with(binding.avatar.getContext())
                    .load(item.getImageUrl())
                    .into(binding.avatar);
            binding.username.setText(item.getTitle());
            binding.description.setText(item.getSubtitle());
            binding.date.setText(formatDate(item.getTimestamp()));
            // Both icons start hidden, so a recycled row does not keep the previous user's state
            // while it waits for this user's first event.
            binding.download.setVisibility(View.GONE);
            binding.avatarBadge.setVisibility(View.GONE);

            // The user id must parse as a decimal long, or parseLong throws before the
            // subscription is made. The subscription is added to the holder's container.
            addDisposables(MonitoringSetup.getInstance().observeUserActions(Long.parseLong(item.getUserId()))
                    .subscribe(action -> updateStatus(Long.parseLong(item.getUserId()), action)));


            // Update events pass through the same id check as actions. Both streams drive the same
            // two icons, and the latest event from either one wins.
            addDisposables(MonitoringSetup.getInstance().observeUserUpdates(Long.parseLong(item.getUserId()))
                    .subscribe(status -> updateStatus(Long.parseLong(item.getUserId()), status)));
        }
    }

    public void setListener(final OnUserClickListener listener){
        this.listener = listener;
    }

    public interface OnUserClickListener {
        void onUserClick(final View view, final int position, final HighlightItem user);
    }



}
