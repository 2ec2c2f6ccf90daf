/*
 * Callback that, on success, tells the owner's storage to update using the name and key captured
 * at construction. The callback's result value and any error are ignored.
 */
package unnamed;

public class LoadCallback2 implements ResultCallback2 {
    public final StrategyManager owner;
    public final String val$sp_name;
    public final String val$key;

    public LoadCallback2(StrategyManager strategyManager, String val$sp_name, String sp_val_name) {
        owner = strategyManager;
        this.val$sp_name = val$sp_name;
        this.val$key = sp_val_name;
    }

    @Override
    public void onSuccess(Object jsonInfo) {
        String result = (String) jsonInfo;
        owner.storage.update(val$sp_name, val$key);
    }

    @Override
    public void onError(String error) {

    }
}
