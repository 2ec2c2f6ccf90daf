/*
 * Shows an intro screen for PermissionListActivity with a start button and a close button. Start
 * clears four flags on the activity's listFragment, calls its startRepair, and posts a
 * FinishActivityRunnable for the activity 500 ms later. Close finishes the activity at once. The
 * lifecycle overrides only pass events on to FragmentTrackHelper after the framework call.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;

import unnamed.FinishActivityRunnable;
import unnamed.StringDecoder;

/**
 * A simple {@link Fragment} subclass.
 */
public class PermissionTipsFragment extends Fragment {

    public static final String argKeyOne = StringDecoder.decode("");

    public static final String argKeyTwo = StringDecoder.decode("");

    public PermissionTipsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(argKeyOne);
            String mParam2 = getArguments().getString(argKeyTwo);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated layout must contain start_permission_btn and close_iv, or the listener
        // calls below throw on null.
        View rs = inflater.inflate(R.layout.fragment_permission_tips,container,false);
        rs.findViewById(R.id.start_permission_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(getActivity() != null) {
                    // The cast assumes the host is PermissionListActivity; any other host throws
                    // ClassCastException here.
                    PermissionListActivity permissionListActivity = (PermissionListActivity) getActivity();
                    if(permissionListActivity.listFragment != null) {
                        // All four flags are cleared before startRepair is called, so it runs with
                        // each of them false.
                        permissionListActivity.listFragment.autoRepairOnStart = false;
                        permissionListActivity.listFragment.stateRestored = false;
                        permissionListActivity.listFragment.repairRequested = false;
                        permissionListActivity.listFragment.repairTaskStarted = false;
                        permissionListActivity.listFragment.startRepair();
                        // new Handler() binds to the looper of the click thread, the main thread.
                        // The runnable is posted only when listFragment exists, so with no list
                        // fragment the activity stays open.
                        new Handler().postDelayed(new FinishActivityRunnable(permissionListActivity), 500);
                    }
                }
                // The click is tracked whether or not an activity was attached.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rs.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(getActivity() != null) {
                    // Close skips the repair and ends the host activity directly.
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return rs;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
