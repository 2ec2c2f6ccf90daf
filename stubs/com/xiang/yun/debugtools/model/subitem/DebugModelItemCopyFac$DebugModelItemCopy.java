// Stand-in for the maker's SDK com.xiang.yun (not served here): a debug-page item that shows a copyable value (named as the app imports it).
package com.xiang.yun.debugtools.model.subitem;

public class DebugModelItemCopyFac$DebugModelItemCopy {
    private final ISettingCopy setting;

    public DebugModelItemCopyFac$DebugModelItemCopy(ISettingCopy setting) {
        this.setting = setting;
    }

    public Object getIDebugModelItemSetting() {
        return setting;
    }

    public interface ISettingCopy {
        String showTitle();
        String defaultValue();
    }

    public interface UpdateListener {
        void update();
    }
}
