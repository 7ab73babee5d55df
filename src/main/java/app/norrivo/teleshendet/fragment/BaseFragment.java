/*
 * Shared base for the app's fragments: it swaps fragments into host containers with an open
 * transition and a back-stack entry, and it shows Snackbar messages. transactFragment and
 * transactOnBoardingFragment share the static TeleDocApp.lastTag, so a repeated request for the
 * last tag is ignored across both hosts. goBack skips that check. snackUserMessage turns two known
 * server message codes into localized text before showing it.
 */
package app.norrivo.teleshendet.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";
    /**
     * Request codes for image picking and storage permission, kept different so their results can
     * be told apart.
     */
    public static final int IMAGE_PICKER_REQUEST_CODE = 1212;
    public static final int EXTERNAL_STORAGE_REQUEST_CODE = 1213;

    /**
     * Replaces whatever sits in the container whose id is passed as view. The back-stack entry has
     * no name, so it can only be popped in order, not by tag.
     */
    public void goBack(int view, Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(view, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void transactFragment(Fragment fragment, String tag) {
        // Skips navigation when tag equals the last one pushed; for example, with lastTag "Calls",
        // a call with tag "Calls" returns early. The BaseFragment TAG is exempt, so navigation
        // under it always proceeds.
        if (TeleDocApp.lastTag.equals(tag) && !tag.equals(TAG)) return;
        // lastTag is updated before commit, so it records the request whether or not the
        // transaction has run yet.
        TeleDocApp.lastTag = tag;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        @SuppressLint("CommitTransaction") FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.navigation_host_doctor_activity, fragment);
        // Naming the back-stack entry with tag lets it be popped by name later.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public void transactOnBoardingFragment(Fragment fragment, String tag) {
        if (TeleDocApp.lastTag.equals(tag) && !tag.equals(TAG)) return;
        TeleDocApp.lastTag = tag;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        @SuppressLint("CommitTransaction") FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.main_activity_frame, fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public void snackLongMessage(View view, String message) {
        snackUserMessage(view, message, BaseTransientBottomBar.LENGTH_LONG);
    }

    public void snackShortMessage(View view, String message) {
        snackUserMessage(view, message, BaseTransientBottomBar.LENGTH_SHORT);
    }

    /**
     * Any message other than the two listed codes is shown as is, so raw server text reaches the
     * user.
     */
    public void snackUserMessage(View view, String message, int length) {
        switch (message) {
            case "SUBSCRIPTION_NOT_ACTIVE":
                message = getString(R.string.you_have_no_subscription);
                break;
            case "EVENT_NOT_STARTED":
                message = getString(R.string.event_not_started);
                break;
        }
        Snackbar.make(view, message, length).show();
    }

    /**
     * tag is not used here; a refresh is a back press that pops the top back-stack entry. Nothing
     * happens when getActivity returns null.
     */
    public void refreshCurrentFragment(String tag) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
