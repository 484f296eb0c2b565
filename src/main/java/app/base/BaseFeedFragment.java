package app.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.callbacks.Callback;

/**
 * Base for feed fragments that download: asks for a permission as PermissionActivity does.
 */
public class BaseFeedFragment extends BaseFragment {

    private ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        });
    }

    /**
     * The callback gets true only when the permission is already held; otherwise the request
     * dialog is launched and the callback gets false.
     */
    public void requestPermission(String permission, Callback<Boolean> callback) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
        } else {
            permissionLauncher.launch(permission);
            callback.onResult(false);
        }
    }
}
