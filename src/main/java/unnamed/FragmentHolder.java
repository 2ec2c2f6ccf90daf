package unnamed;

import androidx.fragment.app.Fragment;

/** Holds the fragment on whose behalf permissions are requested. */
public class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
