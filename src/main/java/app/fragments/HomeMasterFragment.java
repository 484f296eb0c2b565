/*
 * Hosts the bottom bar and swaps one of four child fragments (users, search, liked posts, gallery)
 * into binding.content. Selecting a tab calls showTab with its index. Reselecting the current tab
 * pushes that index into the static tabSubject, which other fragments such as the users list read
 * through getTabSubject. onCreate replaces the subject, so subscribers of an earlier one receive
 * no further signals, and handleBack returns to tab 0 before it lets the caller exit.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.binding.HomeMasterBinding;

import com.talrivo.insave.R;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Main navbar
 */
public class HomeMasterFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance and outlives any one fragment; it is created
     * lazily in getTabSubject or replaced in onCreate.
     */
    private static PublishSubject<Integer> tabSubject;
    private final String tag = "HomeMasterFragment";
    private FragmentManager childFragmentManager;
    private HomeMasterBinding binding;
    /**
     * Stays -1 until the first showTab; handleBack treats -1 like 0 and allows leaving.
     */
    private int currentTab = -1;

    public HomeMasterFragment() {

    }

    public static PublishSubject<Integer> getTabSubject() {
        if (tabSubject == null) {
            tabSubject = PublishSubject.create();
        }
        return tabSubject;
    }

    private void onTabSelected(int tabId) {

        switch (tabId) {
            case R.id.tab_users:
                showTab(0);
                break;
            case R.id.tab_search:
                showTab(1);
                break;
            case R.id.tab_liked_post:
                showTab(2);
                break;
            case R.id.tab_gallery:
                showTab(3);
                break;
        }
    }

    /**
     * Uses the field set in onCreate. Each tab id maps to the same index as in onTabSelected, so a
     * subscriber can compare the signal with its own tab index.
     */
    private static void onTabReselected(int tabId) {

        switch (tabId) {
            case R.id.tab_users:
                tabSubject.onNext(0);
                break;
            case R.id.tab_search:
                tabSubject.onNext(1);
                break;
            case R.id.tab_liked_post:
                tabSubject.onNext(2);
                break;
            case R.id.tab_gallery:
                tabSubject.onNext(3);
                break;
        }
    }

    public static HomeMasterFragment newInstance() {

        Bundle args = new Bundle();

        HomeMasterFragment fragment = new HomeMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * currentTab is stored before the null check, so handleBack sees the tab even when no
     * transaction was made. Each call replaces the content with a new fragment instance using fade
     * animations, and an unknown index leaves transaction null so nothing is committed.
     */
    private void showTab(final int tab) {

        currentTab = tab;

        if (childFragmentManager != null) {

            FragmentTransaction transaction = null;

            switch (tab) {
                case 0:
                    transaction = childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout).replace(binding.content.getId(), UserMasterFragment.newInstance());
                    break;
                case 1:
                    transaction = childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout).replace(binding.content.getId(), SearchFragment.newInstance());
                    break;
                case 2:
                    transaction = childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout).replace(binding.content.getId(), LikedPostFragment.newInstance());
                    break;
                case 3:
                    transaction = childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout).replace(binding.content.getId(), GalleryFragment.newInstance());
                    break;
            }

            if (transaction != null) {
                try {
                    // commit throws IllegalStateException once the host state is saved; the catch
                    // then drops the switch while currentTab already holds the new index.
                    transaction.commit();
                } catch (IllegalStateException ignore) {
                }
            }
        }
    }

    public boolean handleBack() {

        boolean exit = true;

        // Example: on tab 2 this returns false and selects tab 0 on the bar; on tab 0 it returns
        // true.
        if (currentTab > 0) {

            exit = false;

            binding.bottomBar.selectTabAtPosition(0);
        }

        return exit;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept from onAttach so that showTab has a manager before any tab event arrives.
        childFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabSubject = PublishSubject.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = HomeMasterBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.bottomBar.setOnTabSelectListener(tabId -> onTabSelected(tabId));
        binding.bottomBar.setOnTabReselectListener(tabId -> onTabReselected(tabId));

        // Shows the first tab directly on view creation instead of waiting for a selection event
        // from the bar.
        showTab(0);
    }
}
