/*
 * A bottom sheet that shows one user's two story switches and writes them back. newInstance puts
 * the UserInfo into the arguments, and onCreateView reads it and asks MonitoringSetup for the
 * stored UserAction. bindUserAction then sets the switches on the main thread and wires save.
 * Saving copies the switch states into that same UserAction object, stores it in the background
 * and dismisses the sheet at once.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.binding.UserActionDialogBinding;
import model.UserAction;
import model.UserInfo;
import monitoring.MonitoringSetup;

/**
 * The monitoring switches of one user (extra USER). Save stores them, cancel leaves them.
 */
public class UserActionBottomSheet extends BottomSheetDialogFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private UserActionDialogBinding binding;

    public static UserActionBottomSheet newInstance(UserInfo user) {
        Bundle args = new Bundle();
        args.putParcelable("USER", user);
        UserActionBottomSheet sheet = new UserActionBottomSheet();
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserActionDialogBinding.inflate(inflater, container, false);
        // The arguments must come from newInstance, because requireArguments throws when none were
        // set.
        UserInfo user = requireArguments().getParcelable("USER");
        binding.cancelButton.setOnClickListener(v -> dismiss());
        // MonitoringSetup.start must have run before this, or getInstance throws. The subscription
        // is kept so that onDestroyView can cancel a read still in flight.
        disposables.add(MonitoringSetup.getInstance().observeUserActions(user.getPk()).subscribe(this::bindUserAction));
        return binding.getRoot();
    }

    /**
     * Save is wired only once the saved flags are shown, so it keeps the stored lastStoryItem.
     */
    private void bindUserAction(UserAction action) {
        binding.notifyNewStorySwitch.setChecked(action.isNotifyNewStory());
        binding.downloadNewStorySwitch.setChecked(action.isDownloadNewStory());
        binding.saveButton.setOnClickListener(v -> save(action));
    }

    private void save(UserAction action) {
        action.setNotifyNewStory(binding.notifyNewStorySwitch.isChecked());
        action.setDownloadNewStory(binding.downloadNewStorySwitch.isChecked());
        // This subscription is not added to disposables, so the write continues after dismiss
        // tears the view down.
        MonitoringSetup.getInstance().saveUserAction(action).subscribe();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late database result from reaching bindUserAction once the view
        // is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
