/*
 * Describes one channel with an index, tags, title, type, settings and child action items, and
 * supports copying. clone copies the settings and each non-null item, getSettings returns a clone
 * rather than the stored object, and setItems stores clones of the given items, so objects passing
 * through those methods are separate from the caller's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道配置
 */
public class ChannelConfig implements Cloneable {

    public int index;// 频道索引
    public List<String> tags;// 频道标签
    public String title;// 频道名
    public int type;

    public IntentConfig settings;// 自定义配置项
    public List<ActionBean> items;// 子内容

    /**
     * Returns a new list without null entries, or null when items is unset; an empty items list
     * gives an empty list.
     */
    public List<ActionBean> getNonNullItems() {
        if (items == null) {
            return null;
        }
        List<ActionBean> beanList = new ArrayList<>();
        for (ActionBean item : items) {
            if (item == null) {
                continue;
            }
            beanList.add(item);
        }
        return beanList;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // super.clone copies fields shallowly, so tags is still the same list in the copy;
            // only settings and items are replaced below.
            o = super.clone();
            if (this.settings != null) {
                // settings is cloned twice, and the second clone is the one the new config keeps.
                IntentConfig settingsCopy = (IntentConfig) settings.clone();
                if (settingsCopy != null) {
                    ((ChannelConfig) o).settings = (IntentConfig) settingsCopy.clone();
                }
            }
            // setItems clones each entry again, so the copy holds clones of clones of the non-null
            // items.
            if (items != null) {
                List<ActionBean> cloneItems = new ArrayList<>();
                for (Object item : items) {
                    if (item == null) {
                        continue;
                    }
                    cloneItems.add((ActionBean) ((ActionBean) item).clone());
                }
                ((ChannelConfig) o).setItems(cloneItems);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // When cloning is refused, the original object is returned instead of a copy, so
            // callers can receive the same instance.
            return this;
        }
        return o;
    }

    public IntentConfig getSettings() {
        if (settings == null) {
            return null;
        }
        return (IntentConfig) settings.clone();
    }

    /**
     * Throws NullPointerException when given null; null entries are dropped and each remaining
     * item is stored as a clone.
     */
    public void setItems(List<ActionBean> items) {
        this.items = new ArrayList<>();
        for (ActionBean item : items) {
            if (item != null) {
                this.items.add((ActionBean) item.clone());
            }
        }
    }
}
