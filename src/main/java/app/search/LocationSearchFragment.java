package app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding.FragmentSearchBinding;
import app.binding.LocationItemBinding;

import com.talrivo.insave.R;
import com.talrivo.insave.activity.LocationStoriesActivity;
import com.talrivo.insave.repository.remote.RemoteRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import model.HighlightItem;

/**
 * Search page for places: each saved query is searched; a place opens its feed.
 */
public class LocationSearchFragment extends BaseFragment {

    private FragmentSearchBinding binding;
    private final LocationAdapter adapter = new LocationAdapter();

    public LocationSearchFragment() {

    }

    public static LocationSearchFragment newInstance() {

        Bundle args = new Bundle();

        LocationSearchFragment fragment = new LocationSearchFragment();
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

        addDisposable(SearchHistoryController.getInstance().getQueries()
                .switchMap(this::search)
                .subscribe(adapter::setLocations));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
    }

    private Observable<List<HighlightItem>> search(String query) {

        if (query.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        return RemoteRepository.getInstance().searchLocations(query).onErrorReturnItem(new ArrayList<>());
    }

    private void openLocation(HighlightItem location) {

        Intent i = new Intent(context, LocationStoriesActivity.class);
        i.putExtra("PARCEL_TRAY", location);
        startActivity(i);
    }

    private class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

        private final List<HighlightItem> locations = new ArrayList<>();

        void setLocations(List<HighlightItem> newLocations) {
            locations.clear();
            locations.addAll(newLocations);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.bind(locations.get(position));
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }
    }

    private class LocationViewHolder extends RecyclerView.ViewHolder {

        private final LocationItemBinding binding;

        LocationViewHolder(View itemView) {
            super(itemView);
            binding = LocationItemBinding.bind(itemView);
        }

        void bind(final HighlightItem location) {
            itemView.setOnClickListener(v -> openLocation(location));
            binding.name.setText(location.getTitle());
            binding.address.setText(location.getSubtitle());
        }
    }
}
