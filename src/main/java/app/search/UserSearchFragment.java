/*
 * Shows user search results for every query from SearchHistoryController, searched remotely and
 * shown through UserSearchAdapter; a tapped user opens UserMasterActivity with the UserInfo under
 * USER. The query subscription lives from onViewCreated to onDestroyView. Each rebuilt view gets a
 * new adapter, which is filled again from the last saved query.
 */
package app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.UserSearchAdapter;
import app.base.BaseFragment;
import app.binding.FragmentSearchBinding;

import com.talrivo.insave.activity.UserMasterActivity;
import com.talrivo.insave.repository.remote.RemoteRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import model.UserInfo;

/**
 * Search page for people: each saved query is searched; an empty one empties the list.
 */
public class UserSearchFragment extends BaseFragment {

    private FragmentSearchBinding binding;
    private UserSearchAdapter adapter;

    public UserSearchFragment() {

    }

    public static UserSearchFragment newInstance() {

        Bundle args = new Bundle();

        UserSearchFragment fragment = new UserSearchFragment();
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

        // The adapter starts empty; its first rows come from the replayed last query subscribed
        // below.
        adapter = new UserSearchAdapter(new ArrayList<>(), context);
        adapter.setListener((view1, position, user) -> openUser(user));
        binding.recyclerView.setAdapter(adapter);

        // switchMap drops the answer to an older query once a newer one is saved.
        addDisposable(SearchHistoryController.getInstance().getQueries()
                .switchMap(this::search)
                .subscribe(users -> adapter.updateResults(users)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops results from reaching an adapter whose view has been destroyed.
        clearDisposables();
    }

    private Observable<List<UserInfo>> search(String query) {

        // The empty query, which is also the stream's starting value, clears the list without a
        // request.
        if (query.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        // A failing request shows an empty list and keeps the subscription running for later
        // queries, since that subscription has no error handler.
        return RemoteRepository.getInstance().searchUsers(query).onErrorReturnItem(new ArrayList<>());
    }

    private void openUser(UserInfo user) {

        Intent i = new Intent(context, UserMasterActivity.class);
        i.putExtra("USER", user);
        startActivity(i);
    }
}
