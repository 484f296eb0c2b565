/*
 * Loads one user's current stories once per view and lets each item be opened on a download screen
 * or downloaded directly. newInstance stores the username and pk as arguments, and onCreate copies
 * them into fields. onViewCreated builds the adapter with its open listener, then calls
 * loadStories. onStart adds the download listener, which goes through DownloadPermissionHelper and
 * shows an interstitial ad when the helper reports true. The username is passed on to the download
 * screens, and the pk to the API request.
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
import com.talrivo.insave.activity.ImageDownloadActivity;
import com.talrivo.insave.activity.VideoDownloadActivity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StoryAdapter;
import app.binding.FragmentStoryBindingBase;
import app.controllers.AdController;
import app.download.DownloadPermissionHelper;
import app.base.BaseFeedFragment;
import model.FeedItem;
import api.ApiClient;

/**
 * Shows one user's current stories. Tapping an item opens its download screen, and the second
 * listener starts the download.
 */
public class StoryFragment extends BaseFeedFragment {

    // === VIEW BINDING =============================================================

    private FragmentStoryBindingBase binding;

    // === PARCEL CONSTANTS ========================================================

    private static final String PARCEL_USER_NAME = "PARCEL_USER_NAME";
    private static final String PARCEL_USER_PK = "PARCEL_USER_PK";

    // === INTENT CONSTANTS ========================================================

    private static final String ITEM_PARCEL = "ITEM_PARCEL";
    /**
     * PostsFragment uses the same extra keys for the download screens.
     */
    private static final String NAME_PARCEL = "NAME_PARCEL";

    // === DATA ====================================================================

    private String username;
    /**
     * 0 when no arguments were given; getStories receives it as it stands.
     */
    private long userPk;

    // === ADAPTER =================================================================

    private StoryAdapter adapter;

    // // LAUNCH -----------------------------------------------------------------------

    public static StoryFragment newInstance(String username, long userPk) {
        Bundle args = new Bundle();
        StoryFragment fragment = new StoryFragment();
        args.putString(PARCEL_USER_NAME, username);
        args.putLong(PARCEL_USER_PK, userPk);
        fragment.setArguments(args);
        return fragment;
    }

    // === LIFECYCLE ===============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null when the key is absent, and that null username is then passed
            // to the download screens.
            username = getArguments().getString(PARCEL_USER_NAME);
            userPk = getArguments().getLong(PARCEL_USER_PK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoryBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so adapter already exists. This listener starts the
        // download, while the one set in onViewCreated opens the item.
        adapter.setOnDownloadClickListener((itemView, position, item) -> onDownloadClick(itemView, position, item));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // init adapter
        adapter = new StoryAdapter(new ArrayList<>(), context);
        // Tapping an item opens it; downloading has its own listener, set in onStart.
        adapter.setOnItemClickListener((view1, position, item) -> openItem(view1, position, item));
        binding.recyclerView.setAdapter(adapter);

        // load stories
        loadStories();
    }

    // === DIALOGS =================================================================

    private void downloadStory(FeedItem item) {
        // Tagged "StoryFragment" for the helper; the Boolean it reports back goes to handleResult.
        DownloadPermissionHelper.requestDownloadForFragment(
                this,
                "StoryFragment",
                item,
                dialogResult -> handleResult(dialogResult));
    }

    private void handleResult(Boolean dialogResult) {
        // Only a true result shows the interstitial, whose Disposable joins the fragment's other
        // subscriptions via addDisposable.
        if (dialogResult) {
            addDisposable(AdController.getInstance().showInterstitial());
        }
    }

    // // LOAD --------------------------------------------------------------------------

    private void loadStories() {
        // Unlike the posts list, this request is not paged: one list comes back and replaces the
        // adapter contents.
        ApiClient.getStories(2, userPk, new Observer<List<FeedItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull List<FeedItem> feedItemList) {
                // update items
                if (feedItemList.size() > 0){
                    // An empty list leaves the adapter as it is and shows emptyList in its
                    // place.
                    adapter.setItems(feedItemList);
                } else {
                    // no recent stories
                    binding.emptyList.setVisibility(View.VISIBLE);
                }
                // linearProgress is hidden in both cases. onError hides it too and says the load
                // failed.
                binding.linearProgress.setVisibility(View.GONE);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On error emptyList is not shown; the toast is the only sign that nothing loaded.
                binding.linearProgress.setVisibility(View.GONE);
                Toast.makeText(context, R.string.error_loading, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // === INTERACTIONS ============================================================

    private void onDownloadClick(View itemView, int position, FeedItem item) {
        downloadStory(item);
    }

    private void openItem(View view, int position, FeedItem item) {
        String itemJson = (new Gson()).toJson(item);
        Intent intent;
        // Only type 1 opens ImageDownloadActivity; every other value, not just 2, opens
        // VideoDownloadActivity.
        if (item.getMediaType() == 1) {
            intent = new Intent(context, ImageDownloadActivity.class);
        } else {
            intent = new Intent(context, VideoDownloadActivity.class);
        }
        // Both screens get the username, plus the item as JSON, under the same two keys.
        intent.putExtra(NAME_PARCEL, username);
        intent.putExtra(ITEM_PARCEL, itemJson);
        startActivity(intent);
    }

}
