/*
 * Placed in the androidx.fragment.app package so that code in other packages can make this
 * package-only call through one static method.
 */
package androidx.fragment.app;

/**
 * Reaches FragmentManager.noteStateNotSaved, which is package-private.
 */
public final class FragmentManagerHelper {
    private FragmentManagerHelper() {
    }

    public static void noteStateNotSaved(FragmentManager fragmentManager) {
        fragmentManager.noteStateNotSaved();
    }
}
