/* Stand-in for the feichongtech PermissionsManager (a Kotlin object): asks Android for the chosen permissions and tells the callback whether all are granted (written from its callers in this app). */
package cn.feichongtech.permissions.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionsManager {

    public static final PermissionsManager INSTANCE = new PermissionsManager();

    /** The Kotlin (Boolean) -> Unit callback: true when every asked permission is granted. */
    public interface Callback {
        Void invoke(Boolean granted);
    }

    private String explanation;
    private final ArrayList<String> permissions = new ArrayList<>();

    private PermissionsManager() {
    }

    public PermissionsManager init() {
        explanation = null;
        permissions.clear();
        return this;
    }

    public PermissionsManager setPermissionsData(String explanation, List<String> permissions) {
        this.explanation = explanation;
        this.permissions.addAll(permissions);
        return this;
    }

    /** true adds the storage permissions to the ones asked for. */
    public PermissionsManager setPermissionsSdList(boolean storage) {
        if (storage) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return this;
    }

    /**
     * Answers at once when all are granted. Otherwise shows the explanation and asks Android
     * through a headless fragment of the activity, which gets the answer and passes it on.
     */
    public void request(Context context, Callback callback) {
        String[] asked = permissions.toArray(new String[0]);
        if (allGranted(context, asked)) {
            callback.invoke(true);
            return;
        }
        Toast.makeText(context, explanation.trim(), Toast.LENGTH_LONG).show();
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionsManager").commitNow();
    }

    private static boolean allGranted(Context context, String[] asked) {
        for (String permission : asked) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Public so the fragment manager can instantiate it; kept across rotation so the answer still reaches the callback. */
    public static class RequestFragment extends Fragment {

        private String[] asked;
        private Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            callback.invoke(allGranted(requireContext(), asked));
        }
    }
}
