/*
 * Shows hashtag search results in a list that follows the query stream of SearchHistoryController:
 * each new query is switched into a remote search, and the result replaces the adapter's rows. The
 * hooks find, feedActivity, itemLayout, bindRow and bindItem are package-private, so a subclass
 * can search another kind of item on the same page. Rows are inflated through itemLayout and
 * bindRow and filled through bindItem. A tap sends the row's HighlightItem to the feed activity
 * under PARCEL_TRAY.
 */
package app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding.FragmentSearchBinding;
import app.binding.ItemTagBinding;

import com.talrivo.insave.R;
import com.talrivo.insave.activity.TagStoriesActivity;
import com.talrivo.insave.repository.remote.RemoteRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import model.HighlightItem;

/**
 * Search page for hashtags: each saved query is searched; a tag opens its feed.
 * LocationSearchFragment is the same page for places.
 */
public class TagSearchFragment extends BaseFragment {

    private FragmentSearchBinding binding;
    /**
     * The adapter is created with the fragment rather than the view, so a rebuilt view gets the
     * same adapter and its last rows until the next result arrives.
     */
    private final TagAdapter adapter = new TagAdapter();

    public TagSearchFragment() {

    }

    public static TagSearchFragment newInstance() {

        Bundle args = new Bundle();

        TagSearchFragment fragment = new TagSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentSearchBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // switchMap disposes the search for an older query when a newer one arrives, so a slow old
        // answer cannot overwrite newer rows. getQueries replays the last saved query, or ""
        // before any save, so each new view searches again at once.
        addDisposable(SearchHistoryController.getInstance().getQueries()
                .switchMap(this::search)
                .subscribe(adapter::setTags));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the query subscription along with the view, so no result is pushed into an adapter
        // whose RecyclerView is gone; onViewCreated subscribes again.
        clearDisposables();
    }

    Observable<List<HighlightItem>> search(String query) {

        // An empty query gives an empty list without a network call; the initial "" from
        // SearchHistoryController takes this path, so the page starts blank.
        if (query.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        // A failed search becomes an empty list, so the error never reaches subscribe, which has
        // no error handler, and the query stream stays alive for later queries.
        return find(query).onErrorReturnItem(new ArrayList<>());
    }

    Observable<List<HighlightItem>> find(String query) {
        return RemoteRepository.getInstance().searchHashtags(query);
    }

    Class<?> feedActivity() {
        return TagStoriesActivity.class;
    }

    void openTag(HighlightItem tag) {

        Intent i = new Intent(context, feedActivity());
        i.putExtra("PARCEL_TRAY", tag);
        startActivity(i);
    }

    int itemLayout() {
        return R.layout.item_tag;
    }

    ViewDataBinding bindRow(View itemView) {
        return ItemTagBinding.bind(itemView);
    }

    void bindItem(ViewDataBinding row, HighlightItem tag) {
        ItemTagBinding binding = (ItemTagBinding) row;
        binding.tagName.setText(tag.getTitle());
        // The subtitle holds the tag's media count.
        binding.tagNumber.setText(tag.getSubtitle());
    }

    private class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {

        private final List<HighlightItem> tags = new ArrayList<>();

        void setTags(List<HighlightItem> newTags) {
            tags.clear();
            tags.addAll(newTags);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            holder.bind(tags.get(position));
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        TagViewHolder(View itemView) {
            super(itemView);
            // bindRow runs once per holder, so the binding lookup is not repeated on each rebind.
            binding = bindRow(itemView);
        }

        void bind(final HighlightItem tag) {
            itemView.setOnClickListener(v -> openTag(tag));
            bindItem(binding, tag);
        }
    }
}
