/*
 * Debug-panel listener that refreshes a copy-type item's view from the item's current setting.
 */
package unnamed;

import com.xiang.yun.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xiang.yun.debugtools.view.CopyItemView;

import java.io.Serializable;

/**
 * debug拷贝类型视图更新实现
 */
public final class CopyItemUpdateListener implements DebugModelItemCopyFac$DebugModelItemCopy.UpdateListener, Serializable {
	public final CopyItemView view;
	public final DebugModelItemCopyFac$DebugModelItemCopy item;

	@Override
	public final void update() {
		// The setting is cast to ISettingCopy, so any other setting type throws
		// ClassCastException. The title and value are read from the setting on every update.
		view.titleView.setText(((DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy) item.getIDebugModelItemSetting()).showTitle());
		view.valueView.setText(((DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy) item.getIDebugModelItemSetting()).defaultValue());
	}

	public CopyItemUpdateListener(CopyItemView view, DebugModelItemCopyFac$DebugModelItemCopy item) {
		this.view = view;
		this.item = item;
	}
}
