/*
 * Reuses the tag search page for places by overriding only the query call, the activity a tapped
 * row opens, and how a row is inflated and filled. Query handling and the empty-query and error
 * fallbacks all come from the parent.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.LocationItemBinding;

import com.talrivo.insave.R;
import com.talrivo.insave.activity.LocationStoriesActivity;
import com.talrivo.insave.repository.remote.RemoteRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import model.HighlightItem;

/**
 * Search page for places: each saved query is searched; a place opens its feed.
 */
public class LocationSearchFragment extends TagSearchFragment {

    public LocationSearchFragment() {

    }

    public static LocationSearchFragment newInstance() {

        Bundle args = new Bundle();

        LocationSearchFragment fragment = new LocationSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    Observable<List<HighlightItem>> find(String query) {
        // The parent's search turns errors from this call into an empty list before they reach the
        // rows.
        return RemoteRepository.getInstance().searchLocations(query);
    }

    @Override
    Class<?> feedActivity() {
        return LocationStoriesActivity.class;
    }

    @Override
    int itemLayout() {
        return R.layout.item_location;
    }

    @Override
    ViewDataBinding bindRow(View itemView) {
        return LocationItemBinding.bind(itemView);
    }

    @Override
    void bindItem(ViewDataBinding row, HighlightItem location) {
        // The cast holds because rows on this page are built by bindRow below from item_location.
        LocationItemBinding binding = (LocationItemBinding) row;
        binding.name.setText(location.getTitle());
        binding.address.setText(location.getSubtitle());
    }
}
