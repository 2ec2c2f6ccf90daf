/*
 * Shared IIdentifierListener for the identifier SDK. When the callback supplies an IdSupplier it
 * reads the OAID; a null supplier is skipped, and the boolean flag is not consulted.
 */
package unnamed;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.xiang.yun.major.adunit.baiducore.baiduSource;

public final class OaidListener implements IIdentifierListener {
    public static final OaidListener INSTANCE = new OaidListener();

    @Override // com.bun.miitmdid.interfaces.IIdentifierListener
    public final void OnSupport(boolean z, IdSupplier idSupplier) {
        String tag = baiduSource.TAG;
        if (idSupplier != null) {
            idSupplier.getOAID();
            StringDecoder.decode("");
        }
    }
}
