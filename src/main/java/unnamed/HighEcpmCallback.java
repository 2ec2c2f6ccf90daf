/*
 * Handles the result of a high-eCPM position config request. On success it scans the returned
 * items for the first whose ad position type, compared as a string, equals the one given at
 * construction, and passes only that item to HighEcpmManager.loadPoolItem before returning.
 * Errors, a null or empty list, or no matching item end without loading anything.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;

import java.util.Iterator;
import java.util.List;

public class HighEcpmCallback implements StringResultCallback {

  public final String adPositionType;
  public final HighEcpmManager manager;

  public HighEcpmCallback(HighEcpmManager highEcpmHelper, String str) {
    this.manager = highEcpmHelper;
    this.adPositionType = str;
  }

  @Override
  public void onError(String str) {
    ClogTemp.decode("");
    ClogTemp.decode("");
  }

  @Override
  public void onSuccess(Object obj) {
    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = (List) obj;
    if (list == null || list.isEmpty()) {
      StringConcat.concat("", "", "");
      return;
    }
    Iterator<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> it = list.iterator();
    while (true) {
      if (!it.hasNext()) {
        StringConcat.concat("", "", "");
        return;
      }
      HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = it.next();
      if (this.adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
        HighEcpmManager.loadPoolItem(this.manager, item);
        return;
      }
    }
  }
}
