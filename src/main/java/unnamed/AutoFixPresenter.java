/*
 * Drives a permission-repair screen. showForType binds the list, adapter and buttons from the root
 * view, then rebuilds repairStates from a PermissionConfig and the live grant state of each
 * channel. onFixStart and onFixResult find the entry whose item type equals a channel index, flip
 * its in-progress flag and, on a result, re-check the permission; every change pushes the whole
 * list back to the adapter. setRootView must be called before showForType for any views to be
 * bound; without a root view only the list is rebuilt, and the adapter stays null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.ui.AutoFixViewImpl$2;
import com.imusic.ringshow.accessibilitysuper.ui.AutoFixViewImpl$3;
import com.imusic.ringshow.main.PermissionItemAdapter;
import com.test.rommatch.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class AutoFixPresenter implements FixConfig {

    public Context context = null;

    public View rootView = null;

    public ImageView closeImageView = null;

    public RecyclerView recyclerView = null;

    public PermissionItemAdapter adapter = null;

    /**
     * The one list handed to the adapter through setData after every change; showForType clears
     * and refills it each time.
     */
    public List<RepairState> repairStates = new ArrayList<>();

    public Listener listener = null;

    public TextView repairButton = null;

    /**
     * Stays -1 until showForType runs with a root view; 1 adds the ROM lookup and the
     * default-dialer row.
     */
    public int fixType = -1;

    public AutoFixPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setRootView(View view) {
        this.rootView = view;
    }

    @Override
    public void b() {
    }

    /**
     * Flags only the first entry whose item type equals the channel index; with no match the list
     * is still sent to the adapter unchanged.
     */
    @Override
    public void onFixStart(ChannelConfig channelConfig) {
        int size = this.repairStates.size();
        for (int i = 0; i < size; i++) {
            if (this.repairStates.get(i).getItemType() == channelConfig.index) {
                this.repairStates.get(i).flag = true;
                break;
            }
        }
        // The adapter is null until showForType has run with a root view, so updates before that
        // only change the list.
        PermissionItemAdapter permissionItemAdapter = this.adapter;
        if (permissionItemAdapter != null) {
            permissionItemAdapter.setData(this.repairStates);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onFixFinish(boolean success) {
    }

    /**
     * Clears the in-progress flag of the matching entry and raises its state to GRANTED when a
     * fresh check finds the permission granted.
     */
    @Override
    public void onFixResult(ChannelConfig channelConfig, boolean success, int resultCode) {
        int size = this.repairStates.size();
        int i2 = 0;
        RepairState repairState;
        // Linear search that leaves repairState null when nothing matches; an empty list ends it
        // at once.
        while (true) {
            if (i2 >= size) {
                repairState = null;
                break;
            } else if (this.repairStates.get(i2).getItemType() == channelConfig.index) {
                repairState = this.repairStates.get(i2);
                break;
            } else {
                i2++;
            }
        }
        if (repairState != null) {
            // The flag is cleared whatever the outcome, and the state is only ever raised here,
            // never lowered, so a failed fix keeps the state the entry already had.
            repairState.flag = false;
            // Mode 2 is the same check mode that showForType uses, so both read the grant state
            // the same way.
            if (PermissionStateChecker.getPermissionState(this.context, channelConfig.index, 2) == PermissionStateChecker.GRANTED) {
                repairState.state = PermissionStateChecker.GRANTED;
            }
        }
        PermissionItemAdapter permissionItemAdapter = this.adapter;
        if (permissionItemAdapter != null) {
            permissionItemAdapter.setData(this.repairStates);
        }
    }

    @Override
    public void showForType(int fixType) {
        // Collects the merged entry for channel indexes 32 and 100; it stays null if neither
        // appears.
        RepairState repairState = null;
        // The field fixType is only updated inside this block, while the button handling at the
        // end reads the parameter, so without a root view the two can differ.
        if (this.rootView != null) {
            this.fixType = fixType;
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.permission_need_recycler);
            // Orientation 1 is vertical, not reversed.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
            this.adapter = new PermissionItemAdapter();
            this.adapter.fixType = fixType;
            this.recyclerView.setAdapter(this.adapter);
            // The item listener gets this presenter, so taps on rows call back into it.
            this.adapter.itemListener = new PermissionItemListener(this);
            this.repairButton = (TextView) this.rootView.findViewById(R.id.one_repair);
            TextView textView = this.repairButton;
            if (textView != null) {
                textView.setOnClickListener(new AutoFixViewImpl$2(this));
            }
            this.closeImageView = (ImageView) this.rootView.findViewById(R.id.close_imageview);
            ImageView imageView = this.closeImageView;
            if (imageView != null) {
                imageView.setOnClickListener(new AutoFixViewImpl$3(this));
            }
        }
        // Emptying the list and pushing it first means the adapter shows no old rows while the new
        // ones are built.
        this.repairStates.clear();
        if (this.adapter != null) {
            this.adapter.setData(this.repairStates);
        }
        PermissionStateChecker checker = PermissionStateChecker.INSTANCE;
        PermissionConfig permissionConfig = new PermissionConfig();
        // A failed init is only printed; channels may then be null and is replaced by an empty
        // list, which yields no channel rows.
        try {
            permissionConfig.init(40);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ChannelConfig> list = permissionConfig.channels;
        if (list == null) {
            list = new ArrayList<>();
        }
        RepairState repairState2 = null;
        for (ChannelConfig channelConfig2 : list) {
            // Each channel's state is read once here and reused for whichever entry it joins.
            int permissionState = PermissionStateChecker.getPermissionState(this.context, channelConfig2.index, 2);
            int i = channelConfig2.index;
            // Indexes 2 and 10 merge into one entry passed 43, and 32 and 100 into one passed 47;
            // every other channel gets its own row. For channels [2, 5, 10], one row for 5 is
            // added now and one merged row for 2 and 10 after the loop.
            if (i == 2 || i == 10) {
                if (repairState2 == null) {
                    repairState2 = new RepairState();
                }
                repairState2.update(43, permissionState, channelConfig2);
            } else if (i == 32 || i == 100) {
                if (repairState == null) {
                    repairState = new RepairState();
                }
                repairState.update(47, permissionState, channelConfig2);
            } else {
                RepairState repairState3 = new RepairState();
                // Both branches store the state and the channel the same way, so granted and
                // ungranted channels alike get a row.
                if (permissionState == PermissionStateChecker.GRANTED) {
                    repairState3.state = permissionState;
                    repairState3.items.add(channelConfig2);
                    this.repairStates.add(repairState3);
                } else {
                    repairState3.state = permissionState;
                    repairState3.items.add(channelConfig2);
                    this.repairStates.add(repairState3);
                }
            }
        }
        // Merged entries go after all single rows, the 32/100 group before the 2/10 group;
        // isCompleted does not change where they go.
        if (repairState != null) {
            if (repairState.isCompleted()) {
                this.repairStates.add(repairState);
            } else {
                this.repairStates.add(repairState);
            }
        }
        if (repairState2 != null) {
            if (repairState2.isCompleted()) {
                this.repairStates.add(repairState2);
            } else {
                this.repairStates.add(repairState2);
            }
        }
        // The extra rows need fixType 1 and API level 23 or higher.
        if (this.fixType == 1) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Builds a table that pairs each manufacturer with system-property keys, expected
                // values and OS versions. Each addAndCreateNext call gets the list and the filled
                // item and returns the item to fill next; the last item of a chain is added
                // directly.
                ArrayList<RomInfo> arrayList = new ArrayList<>();
                RomInfo romInfo = new RomInfo();
                romInfo.manufacturer = "vivo";
                RomInfo.RomItem romItem = new RomInfo.RomItem();
                romItem.key = "ro.vivo.os.build.display.id";
                romItem.value = "Funtouch OS_3.1";
                romItem.osVersion = 25;
                RomInfo.RomItem romItem2 = RomItemLists.addAndCreateNext(romInfo.roms, romItem, null);
                romItem2.key = "ro.vivo.os.build.display.id";
                romItem2.value = "Funtouch OS_3.2";
                romItem2.osVersion = 25;
                romInfo.roms.add(romItem2);
                arrayList.add(romInfo);
                RomInfo romInfo2 = new RomInfo();
                romInfo2.manufacturer = "HUAWEI";
                RomInfo.RomItem romItem3 = new RomInfo.RomItem();
                romItem3.key = "ro.build.version.emui";
                romItem3.value = "EmotionUI_5.0.1";
                romItem3.osVersion = 24;
                RomInfo.RomItem romItem4 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem3, null);
                romItem4.key = "ro.build.version.emui";
                romItem4.value = "EmotionUI_5.0.2";
                romItem4.osVersion = 24;
                RomInfo.RomItem romItem5 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem4, null);
                romItem5.key = "ro.build.version.emui";
                romItem5.value = "EmotionUI_5.0.3";
                romItem5.osVersion = 24;
                RomInfo.RomItem romItem6 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem5, null);
                romItem6.key = "ro.build.version.emui";
                romItem6.value = "EmotionUI_5.1";
                romItem6.osVersion = 24;
                RomInfo.RomItem romItem7 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem6, null);
                romItem7.key = "ro.build.version.emui";
                romItem7.value = "EmotionUI_5.1.3";
                romItem7.osVersion = 24;
                RomInfo.RomItem romItem8 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem7, null);
                romItem8.key = "ro.build.version.emui";
                romItem8.value = "EmotionUI_5.1.2";
                romItem8.osVersion = 24;
                RomInfo.RomItem romItem9 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem8, null);
                romItem9.key = "ro.build.version.emui";
                romItem9.value = "EmotionUI_5.1";
                romItem9.osVersion = 24;
                RomInfo.RomItem romItem10 = RomItemLists.addAndCreateNext(romInfo2.roms, romItem9, null);
                romItem10.key = "ro.build.version.emui";
                romItem10.value = "EmotionUI_8.0.0";
                romItem10.osVersion = 26;
                romInfo2.roms.add(romItem10);
                arrayList.add(romInfo2);
                RomInfo romInfo3 = new RomInfo();
                romInfo3.manufacturer = "xiaomi";
                RomInfo.RomItem romItem11 = new RomInfo.RomItem();
                romItem11.key = "ro.miui.ui.version.name";
                romItem11.value = "V9";
                romItem11.osVersion = 26;
                romInfo2.roms.add(romItem11);
                arrayList.add(romInfo3);
                if (arrayList.size() >= 0) {
                    for (RomInfo romInfo4 : arrayList) {
                        // The manufacturer matches Build.MANUFACTURER ignoring case. Only items
                        // with a non-empty key and value, and a key starting with "ro.", are
                        // looked up.
                        if (!TextUtils.isEmpty(romInfo4.manufacturer) && Build.MANUFACTURER.equalsIgnoreCase(romInfo4.manufacturer)) {
                            List<RomInfo.RomItem> list2 = romInfo4.roms;
                            if (list2 != null && list2.size() >= 0) {
                                for (RomInfo.RomItem romItem12 : list2) {
                                    if (romItem12 != null && !TextUtils.isEmpty(romItem12.key)
                                            && !TextUtils.isEmpty(romItem12.value) && romItem12.key.startsWith("ro.")) {
                                        // Reads the system property through the hidden SystemProperties class
                                        try {
                                            // Any reflection failure is printed, and the loop goes
                                            // on to the next item.
                                            Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
                                            String property = (String) propertiesClass.getDeclaredMethod("get", String.class)
                                                    .invoke(propertiesClass.newInstance(), romItem12.key);
                                        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                                                | IllegalArgumentException | InstantiationException
                                                | InvocationTargetException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The final row is GRANTED only when the telecom service names this app's package
                // as the default dialer. It is DENIED otherwise, including when the context is
                // null or the service is missing.
                RepairState repairState4 = new RepairState();
                Context context = this.context;
                boolean isDefaultDialer;
                TelecomManager telecomManager;
                if (context != null && Build.VERSION.SDK_INT >= 23
                        && (telecomManager = (TelecomManager) context.getSystemService("telecom")) != null) {
                    telecomManager.getDefaultDialerPackage();
                    isDefaultDialer = TextUtils.equals(context.getPackageName(), telecomManager.getDefaultDialerPackage());
                } else {
                    isDefaultDialer = false;
                }
                repairState4.state = !isDefaultDialer ? PermissionStateChecker.DENIED : PermissionStateChecker.GRANTED;
                repairState4.exchanged = true;
                this.repairStates.add(repairState4);
            }
        }
        // Pushes the rebuilt list, with any extra rows, to the adapter in one call.
        if (this.adapter != null) {
            this.adapter.setData(this.repairStates);
        }
        // The parameter, not the field, decides this: type 2 sets the button to an in-progress
        // label and disables it.
        if (fixType == 2) {
            TextView textView = this.repairButton;
            if (textView != null) {
                textView.setText("正在修复中");
                this.repairButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
    }
}
