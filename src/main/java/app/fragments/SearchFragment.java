/*
 * Hosts a tabbed pager with person, tag and location search pages under one search field, and
 * saves the typed query to SearchHistoryController. Each text change restarts a 250 ms timer
 * through scheduleSearch, so the query reaches performSearch only once typing pauses. The field
 * starts with the last saved query, and the clear button is visible only while the field has text.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseFragment;
import app.binding.FragmentSearchMasterBinding;
import app.search.LocationSearchFragment;
import app.search.SearchHistoryController;
import app.search.SearchPagerAdapter;
import app.search.TagSearchFragment;
import app.search.UserSearchFragment;

import com.talrivo.insave.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseFragment {

    private FragmentSearchMasterBinding binding;
    /**
     * Built once in onCreate and handed to every pager adapter made in onViewCreated, so a
     * recreated view reuses the same page fragment instances.
     */
    private List<Fragment> pages;
    private List<String> pageTitles;

    private void scheduleSearch(String query) {

        // The earlier disposables are cleared before the new timer is added, dropping a timer
        // still pending, so typing "abc" quickly saves only "abc" and not "a" or "ab".
        clearDisposables();

        // Single.delay without a scheduler waits on RxJava's computation scheduler, and the value
        // is then delivered on the main thread.
        addDisposable(
                Single
                        .just(0)
                        .delay(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(tick -> performSearch(query, tick))
        );
    }

    private static void performSearch(String query, Integer tick) throws Throwable {

        // Single.just(0) always emits 0, so every timer that runs out saves the query.
        if (tick.intValue() == 0) {

            SearchHistoryController.getInstance().saveQuery(query);
        }
    }

    public SearchFragment() {

    }

    public static SearchFragment newInstance() {

        Bundle args = new Bundle();

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set pageer stuff
        pages = new ArrayList<>();
        pages.add(UserSearchFragment.newInstance());
        pages.add(TagSearchFragment.newInstance());
        pages.add(LocationSearchFragment.newInstance());

        pageTitles = new ArrayList<>();
        // Titles are added in the same order as pages, so index 0 is the person page, 1 the tag
        // page and 2 the location page.
        pageTitles.add(context.getString(R.string.person));
        pageTitles.add(context.getString(R.string.tag));
        pageTitles.add(context.getString(R.string.location));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentSearchMasterBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages, pageTitles);
        binding.pager.setAdapter(adapter);

        binding.tab.setupWithViewPager(binding.pager);

        // clear query
        binding.clear.setOnClickListener(view1 -> clearQuery(view1));

        // search input
        String lastQuery = SearchHistoryController.getInstance().getLastQuery();

        if (lastQuery.length() > 0) {
            binding.clear.setVisibility(View.VISIBLE);
        }

        // The text is set before the watcher is added, so restoring the last query schedules no
        // save.
        binding.search.setText(lastQuery);
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    binding.clear.setVisibility(View.VISIBLE);
                } else {
                    binding.clear.setVisibility(View.GONE);
                }

                scheduleSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clearQuery(View view) {

        // The watcher sees the empty text, hides the clear button and schedules a save of the
        // empty query.
        binding.search.setText("");
    }
}
