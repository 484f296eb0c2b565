/*
 * Shows user search results in the same row layout as the user list: an initial, a profile
 * picture, the username and the full name, plus two status icons driven by monitoring streams
 * keyed on each user's pk. updateResults swaps the stored list's contents and calls updateCount,
 * and bindItem binds by data index. Taps go to an optional OnSearchUserClickListener with the
 * row's layout position.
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

import app.binding.ActivityUserBindingItem;

import monitoring.MonitoringSetup;

import model.UserAction;
import model.UserInfo;

public class UserSearchAdapter extends BaseListAdapter {

    private OnSearchUserClickListener listener;

    private final String tag = "UserSearchAdapter";
    private final Context context;
    private final List<UserInfo> results;

    public UserSearchAdapter(List<UserInfo> results, Context context) {
        super(context, results.size(), false, false);
        this.context = context;
        // Kept by reference, so updateResults also changes the caller's list.
        this.results = results;
    }


    @Override
    void bindItem(final DisposableViewHolder holder, final int index) {
        // Skips rows whose index is past the current results, which can happen until updateCount
        // rebuilds the rows.
        if(index < results.size()){
            ((SearchUserViewHolder) holder).bind(results.get(index));
        }
    }

    @Override
    DisposableViewHolder createItem(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new SearchUserViewHolder(view);
    }

    public void updateResults(final List<UserInfo> newResults){
        // newResults must be a different list object; clearing first would otherwise empty both.
        results.clear();
        results.addAll(newResults);
        updateCount(results.size());
    }

    @Override
    void bindHeader(FrameLayout frameLayout) {

    }

    @Override
    void bindFooter(FrameLayout frameLayout) {

    }

    private class SearchUserViewHolder extends DisposableViewHolder {
        private final ActivityUserBindingItem binding;

        SearchUserViewHolder(View itemView) {
            super(itemView);
            binding = ActivityUserBindingItem.bind(itemView);
        }

        /**
         * Applies only events whose user id equals this row's pk. download follows the
         * download-new-story flag and avatarBadge follows the notify flag.
         */
        private void updateStatus(final UserInfo user, final UserAction userAction){
            if(user.getPk() == userAction.getUserId()){
                binding.download.setVisibility(userAction.isDownloadNewStory() ? View.VISIBLE : View.GONE);
                binding.avatarBadge.setVisibility( userAction.isNotifyNewStory() ? View.VISIBLE : View.GONE);
            }
        }

        private void handleClick(final UserInfo item, final View view){
            if(listener != null){
                listener.onUserClick(view, getLayoutPosition(), item);
            }
        }

        public void bind(final UserInfo item){
            itemView.setOnClickListener(v -> handleClick(item, v));
            // The username must be non-empty, since charAt(0) throws on an empty string.
            final char first = item.getUsername().charAt(0);
            binding.info.setText(String.valueOf(first).toUpperCase());
            Glide.with(binding.avatar.getContext())
                    .load(item.getProfilePicUrl())
                    .into(binding.avatar);
            binding.username.setText(item.getUsername());
            binding.description.setText(item.getFullName());
            // Hides both icons first, so a recycled row shows nothing from its previous user until
            // this user's first event.
            binding.download.setVisibility(View.GONE);
            binding.avatarBadge.setVisibility(View.GONE);

            // Both streams are keyed on pk and feed updateStatus, so whichever event arrives last
            // sets the icons. Each subscription is kept in the holder's container.
            addDisposables(MonitoringSetup.getInstance().observeUserActions(item.getPk())
                    .subscribe(status -> updateStatus(item, status)));

            addDisposables(MonitoringSetup.getInstance().observeUserUpdates(item.getPk())
                    .subscribe(status -> updateStatus(item, status)));
        }
    }

    public void setListener(final OnSearchUserClickListener listener){
        this.listener = listener;
    }

    public interface OnSearchUserClickListener {
        void onUserClick(final View view, final int position, final UserInfo user);
    }

}
