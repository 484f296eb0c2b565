/*
 * Shows the list of users from ApiClient.fetchUsers and opens a user's profile on tap. loadUsers
 * sends a request only when five minutes have passed since the last successful load. It runs from
 * onViewCreated and onResume, and again from a tab reselect signal when the list is already at the
 * top. A 403 response shows a session expired dialog, whose action logs out, resets saved data and
 * restarts from the splash screen.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.UserListAdapter;
import app.base.BaseFragment;
import app.binding.FragmentUserBindingBase;
import app.controllers.SaveController;
import app.controllers.UserController;
import model.HighlightItem;
import api.ApiClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talrivo.insave.R;
import com.talrivo.insave.activity.SplashActivity;
import com.talrivo.insave.activity.UserMasterActivity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class UserMasterFragment extends BaseFragment {

    private UserListAdapter adapter;
    private FragmentUserBindingBase binding;
    /**
     * Time of the last successful fetch in milliseconds; the starting value 0 lets the first call
     * through.
     */
    private long lastLoad = 0;

    public UserMasterFragment() {

    }

    public static UserMasterFragment newInstance() {

        Bundle args = new Bundle();

        UserMasterFragment fragment = new UserMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openUser(final HighlightItem user) {

        Intent i = new Intent(context, UserMasterActivity.class);
        // The HighlightItem is converted to a UserInfo for the profile screen under the USER key.
        i.putExtra("USER", HighlightItem.Converter.toUserInfo(user));
        startActivity(i);
    }

    /**
     * Cancel only closes the dialog, so the list stays as it is until the next load.
     */
    private static void onCancelExpired(DialogInterface dialog, int which) {

    }

    private void onReloginClicked(DialogInterface dialog, int which) {

        logout();
    }

    private void showSessionExpired() {

        new AlertDialog.Builder(context)
                .setTitle(R.string.session_expired_title)
                .setMessage(getString(R.string.session_expired_message))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelExpired(dialog, which))
                .setPositiveButton(R.string.session_expired_action, (dialog, which) -> onReloginClicked(dialog, which))
                .setCancelable(false).show();

    }

    private void logout() {

        // Only onNext acts: it resets SaveController, starts the splash screen and finishes the
        // activity's affinity stack via finishAffinity. A logout error is ignored and the user
        // stays on this screen.
        UserController.getInstance().logout(context, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull Boolean result) {

                SaveController.getInstance().reset(context);

                Intent intent = new Intent(context, SplashActivity.class);
                startActivity(intent);
                context.finishAffinity();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void loadUsers(int retries) {

        // 300 * 1000 ms is five minutes: with lastLoad at 1,000,000, a call at 1,200,000 does
        // nothing and one at 1,300,000 fetches. lastLoad changes only on success, so the calls
        // from onViewCreated and onResume both send a request when the first has not returned yet,
        // and a failed load is tried again on the next call.
        if (System.currentTimeMillis() - lastLoad >= 300 * 1000) {

            ApiClient.fetchUsers(retries, new Observer<List<HighlightItem>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                    addDisposable(d);
                }

                @Override
                public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<HighlightItem> users) {

                    lastLoad = System.currentTimeMillis();

                    binding.linearProgress.setVisibility(View.GONE);

                    adapter.updateUsers(users);

                    if (retries == 1) {
                        lastLoad = System.currentTimeMillis();
                    }
                }

                @Override
                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    // Only HTTP errors are recorded and hide linearProgress. A 403 opens the
                    // session expired dialog, and any other error leaves the container visible.
                    if (e instanceof HttpException) {

                        FirebaseCrashlytics.getInstance().recordException(e);

                        binding.linearProgress.setVisibility(View.GONE);

                        // Only code 403 opens the dialog; other HTTP codes are recorded and hide
                        // the progress bar without any message.
                        if (((HttpException) e).code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            showSessionExpired();
                        }
                    }
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    private void onScrollSignal(LinearLayoutManager layoutManager, Integer signal) throws Throwable {

        // Signal 0 comes from reselecting the users tab in HomeMasterFragment; other indexes are
        // ignored.
        switch (signal) {

            case 0:

                // At the top, a reselect reloads, still subject to the five minute limit;
                // elsewhere in the list it scrolls back to the first row.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    loadUsers(1);
                } else {
                    binding.recyclerView.smoothScrollToPosition(0);
                }

                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentUserBindingBase.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadUsers(1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new UserListAdapter(new ArrayList<>(), context);
        adapter.setListener((view1, position, user) -> onUserClick(view1, position, user));

        binding.recyclerView.setAdapter(adapter);

        // retries is 0 here and 1 from onResume and the reselect signal; loadUsers passes it to
        // fetchUsers unchanged.
        loadUsers(0);

        // Subscribes to whichever subject getTabSubject returns at this moment; the subscription
        // is added to this fragment's disposables.
        addDisposable(HomeMasterFragment.getTabSubject().subscribe(signal -> onScrollSignal(layoutManager, signal)));
    }

    private void onUserClick(View view, int position, HighlightItem user) {

        openUser(user);
    }
}
