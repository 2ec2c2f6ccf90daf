/*
 * ARouter provider contract with one method that maps a string to a string.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StringProviderService extends IProvider {
    String formatString(String str);
}
