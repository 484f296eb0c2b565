/*
 * Shows one user's highlights as a vertical list and opens the tapped one in HighlightsActivity.
 * newInstance puts the user's pk into the fragment arguments, and onCreate reads it back.
 * onViewCreated then builds the list, wires the click listener and starts one fetch through
 * ApiClient, whose Observer either fills the adapter or reveals emptyList. The subscription's
 * Disposable goes to addDisposable from BaseFragment. Because the fetch lives in onViewCreated, it
 * runs again each time the view is created.
 */
package ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talrivo.insave.R;
import com.talrivo.insave.activity.HighlightsActivity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HighlightsAdapter;
import app.binding.FragmentStoryBindingBase;
import app.base.BaseFragment;
import model.HighlightItem;
import api.ApiClient;

public class HighlightsFragment extends BaseFragment {

    // === VIEW BINDING =============================================================

    private FragmentStoryBindingBase binding;

    // === PARCEL CONSTANTS ========================================================

    private static final String PARCEL_USER_PK = "PARCEL_USER_PK";

    // === INTENT CONSTANTS ========================================================

    private static final String TRAY_PARCEL = "TRAY_PARCEL";

    // === DATA ====================================================================

    private long userPk;

    // === ADAPTER =================================================================

    private HighlightsAdapter adapter;

    // // LAUNCH -----------------------------------------------------------------------

    public static HighlightsFragment newInstance(long userPk) {
        // The pk goes in the arguments Bundle so it is restored when the system recreates the
        // fragment; a plain constructor field would be lost.
        Bundle args = new Bundle();
        HighlightsFragment fragment = new HighlightsFragment();
        args.putLong(PARCEL_USER_PK, userPk);
        fragment.setArguments(args);
        return fragment;
    }

    private void openHighlight(HighlightItem item) {
        // The item travels as a Gson JSON string under TRAY_PARCEL, so HighlightItem needs no
        // Parcelable support; the receiving activity has to read it back with the same key.
        Intent intent = new Intent(context, HighlightsActivity.class);
        intent.putExtra(TRAY_PARCEL, new Gson().toJson(item));
        startActivity(intent);
    }

    // === LIFECYCLE ===============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and userPk keeps its default of 0, which is
        // then sent to getHighlights unchanged.
        if (getArguments() != null) {
            userPk = getArguments().getLong(PARCEL_USER_PK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentStoryBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // init adapter
        adapter = new HighlightsAdapter(new ArrayList<>(),context);
        // Only the item is used; the clicked view and position are passed along, but onItemClick
        // ignores them.
        adapter.setListener((itemView, position, item) -> onItemClick(itemView, position, item));
        binding.recyclerView.setAdapter(adapter);
        // fetch data
        ApiClient.getHighlights(2, userPk, new Observer<List<HighlightItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull List<HighlightItem> highlightItemList) {
                // update items
                if (highlightItemList.size() > 0){
                    // An empty list leaves the adapter as it is and shows emptyList in its
                    // place.
                    adapter.setItems(highlightItemList);
                } else {
                    // no highlights
                    binding.emptyList.setVisibility(View.VISIBLE);
                }
                // linearProgress is hidden whether or not any highlights came back. onError hides
                // it too and says the load failed.
                binding.linearProgress.setVisibility(View.GONE);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the adapter stays empty and emptyList is not shown, so the toast is
                // the only sign that nothing loaded.
                binding.linearProgress.setVisibility(View.GONE);
                Toast.makeText(context, R.string.error_loading, Toast.LENGTH_SHORT).show();
            }

            // Nothing to do on completion: every UI update happens in onNext or onError.
            @Override
            public void onComplete() {
            }
        });
    }

    // === INTERACTIONS ============================================================

    private void onItemClick(View itemView, int position, HighlightItem item) {
        openHighlight(item);
    }

}
