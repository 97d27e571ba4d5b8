/*
 * Binds the regenerate-backup-code screen, whose only required child is the generate-new-code
 * button under a LinearLayout root. inflate creates the layout unattached, adds it to parent when
 * asked and calls bind. bind throws with the missing id's resource name if the button is absent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_regenerate_backup_code (root LinearLayout).
 */
public final class FragmentRegenerateBackupCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton generateNewCodeButton;

    public FragmentRegenerateBackupCodeBinding(LinearLayout rootView, MaterialButton generateNewCodeButton) {
        this.rootView = rootView;
        this.generateNewCodeButton = generateNewCodeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The view is added before bind runs, so
     * a bind failure leaves it attached.
     */
    public static FragmentRegenerateBackupCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_regenerate_backup_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegenerateBackupCodeBinding bind(View rootView) {
        MaterialButton generateNewCodeButton = rootView.findViewById(R.id.generateNewCodeButton);
        if (generateNewCodeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.generateNewCodeButton));
        }
        // The cast throws ClassCastException for a root other than LinearLayout.
        return new FragmentRegenerateBackupCodeBinding((LinearLayout) rootView, generateNewCodeButton);
    }
}
