/*
 * Looks up one privacy config entry by category and caches it as formatted text. The run method
 * reads a JSON array from an asset, finds the first entry whose categoryIn equals category,
 * formats its categoryOut and content together, and writes the result into an MMKV store under a
 * decoded key. When nothing matches, nothing is written.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xiang.yun.component.beans.PrivacyConfigBean;

import java.util.List;

/**
 * 隐私配置缓存任务
 */
public final class PrivacyConfigTask implements Runnable {
    /**
     * Compared with each entry's categoryIn through equals; a null value throws inside the try,
     * and the exception is printed.
     */
    public final String category;

    public PrivacyConfigTask(String str) {
        this.category = str;
    }

    @Override
    public final void run() {
        String category = this.category;
        // A null read skips all parsing, so nothing is cached.
        String readAssets2String = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (readAssets2String != null) {
            try {
                List<PrivacyConfigBean> parseArray = JSON.parseArray(readAssets2String,
                        PrivacyConfigBean.class
                );
                // A null list from parseArray throws inside the try and is printed, with nothing
                // written.
                for (PrivacyConfigBean privacyConfigBean : parseArray) {
                    if (privacyConfigBean != null && category.equals(privacyConfigBean.categoryIn)) {
                        // The format string takes categoryOut first and content second.
                        String value = String.format(StringDecoder.decode(""),
                                privacyConfigBean.categoryOut,
                                privacyConfigBean.
                                    content
                        );
                        MmkvStore.getMmkv(StringDecoder.decode("")).
                            encode(StringDecoder.decode(""), value);
                        // Stops at the first match, so later entries with the same category are
                        // never written.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
