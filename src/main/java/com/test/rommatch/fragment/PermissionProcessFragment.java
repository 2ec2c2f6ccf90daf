/*
 * Shows how many of the selected permissions are granted, both as a list and as a progress bar
 * with a percentage caption. refreshPermissionStates recounts grants into grantedCount and marks
 * the granted entries. onCreateView finds the views, refreshes the states, hands the same list to
 * a PermissionProgressAdapter and draws the bar through updateProgressView. updateProgressView
 * writes to views found in onCreateView, so it must not run before that.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

import unnamed.CompatUtils;
import unnamed.DeviceInfoHelper;
import unnamed.PermissionStateChecker;
import unnamed.RomPermissionHelper;
import unnamed.RomPermissionManager;
import unnamed.StringDecoder;

public class PermissionProcessFragment extends Fragment {

    public static final String argKeyFirst = StringDecoder.decode("");

    public static final String argKeySecond = StringDecoder.decode("");

    public RecyclerView permissionList;

    public PermissionProgressAdapter adapter;

    public List<AutoPermission> permissions;

    public ImageView progressForeground;

    /**
     * Full bar width in pixels; the foreground image gets this width times the granted fraction.
     */
    public int barMaxWidth;
    public TextView progressText;
    public int grantedCount;
    /**
     * Largest partial count drawn so far; only a higher count redraws the partial bar.
     */
    public int lastShownCount;

    public PermissionProcessFragment() {
        // RomPermissionManager's appContext must be set before this fragment is constructed,
        // because the pixel size is resolved here.
        this.barMaxWidth = DeviceInfoHelper.getDimenPixels(RomPermissionManager.getInstance().appContext, 233);
    }

    /**
     * Type 1 counts as granted with no system check; other types count only when
     * PermissionStateChecker reports GRANTED. openState is only ever raised to 1 here, so a mark
     * stays even if a later check fails, while grantedCount restarts from zero on each call.
     */
    public final void refreshPermissionStates() {
        grantedCount = 0;
        for(AutoPermission permission: permissions) {
            if(permission.permissionType == 1) {
                grantedCount ++;
                permission.openState = 1;
                continue;
            }
            int state = PermissionStateChecker.checkPermissionState(RomPermissionManager.getInstance().appContext, permission.permissionType, 1);
            if(state == PermissionStateChecker.GRANTED) {
                permission.openState = 1;
                grantedCount ++;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the static selection list, which must be set before this fragment is created,
        // since iterating null throws NullPointerException.
        permissions = RomPermissionHelper.selectedPermissions;
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(argKeyFirst);
            String mParam2 = getArguments().getString(argKeySecond);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout depends on the manager's state code, and every layout it can return needs the
        // three ids looked up next.
        int layoutRs = CompatUtils.getPermissionDialogLayout(RomPermissionManager.getInstance().getStateCode());
        View rs = inflater.inflate(layoutRs, container, false);
        permissionList = rs.findViewById(R.id.permissionopenprogress_list);
        progressForeground = rs.findViewById(R.id.iv_progress_foreground);
        progressText = rs.findViewById(R.id.tv_progress);

        // States are refreshed before the adapter is built, so the first bind already sees the
        // openState marks.
        refreshPermissionStates();

        permissionList.setLayoutManager(new LinearLayoutManager(permissionList.getContext()));
        adapter = new PermissionProgressAdapter(permissions);
        permissionList.setAdapter(adapter);

        updateProgressView();

        return rs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 权限开启进度条
     */
    public final void updateProgressView() {
        refreshPermissionStates();
        // Example with 5 permissions and lastShownCount 3: a count of 3 returns without drawing, 4
        // takes the partial path below, and 5 draws full width here without touching
        // lastShownCount. With an empty list 0 >= 0 holds and 0/0 is NaN, which casts to a width
        // of 0 and 0 percent.
        if(grantedCount >= permissions.size() || grantedCount <= lastShownCount) {
            if(grantedCount >= permissions.size()) {
                float progressValue = grantedCount * 1.0f / permissions.size();
                progressForeground.getLayoutParams().width = (int)(barMaxWidth * progressValue);
                progressForeground.requestLayout();
                String openText;
                // The caption branch is picked at 60 percent; the percent is truncated, so 2 of 3
                // shows 66.
                if(progressValue >= 0.6f) {
                    openText = (StringDecoder.decode(""))
                            + StringDecoder.decode("")
                            + CompatUtils.getOptionText(RomPermissionManager.getInstance().getStateCode())
                            + StringDecoder.decode("")
                            + ((int)(progressValue * 100))
                            + StringDecoder.decode("");
                }else {
                    openText = (StringDecoder.decode(""))
                            + StringDecoder.decode("")
                            + CompatUtils.getOptionText(RomPermissionManager.getInstance().getStateCode())
                            + StringDecoder.decode("")
                            + ((int)(progressValue * 100))
                            + StringDecoder.decode("");
                }
                progressText.setText(Html.fromHtml(openText));
            }
            return;
        }
        // For example, 3 of 5 stores 3, sets the width to barMaxWidth * 0.6 and shows 60 percent
        // through the 0.6 branch.
        lastShownCount = grantedCount;
        float progressValue = grantedCount * 1.0f / permissions.size();
        int totalCount = permissions.size();
        int foregroundWidth = (int)(barMaxWidth * progressValue);
        progressForeground.getLayoutParams().width = foregroundWidth;
        // A width changed on the existing layout params takes effect only after requestLayout.
        progressForeground.requestLayout();
        String openText;
        if(progressValue >= 0.6f) {
            openText = (StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + CompatUtils.getOptionText(RomPermissionManager.getInstance().getStateCode())
                    + StringDecoder.decode("")
                    + ((int)(progressValue * 100))
                    + StringDecoder.decode("");
        }else {
            openText = (StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + CompatUtils.getOptionText(RomPermissionManager.getInstance().getStateCode())
                    + StringDecoder.decode("")
                    + ((int)(progressValue * 100))
                    + StringDecoder.decode("");
        }
        // The caption is parsed as HTML, so markup in the joined pieces is rendered rather than
        // shown as text.
        progressText.setText(Html.fromHtml(openText));
    }

    /**
     * Each lifecycle override below calls super first, then reports the event to
     * FragmentTrackHelper.
     */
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
