/*
 * The constructor takes a permission builder and a task config but stores neither.
 */
package unnamed;

public class ParamsHolder {

    public ParamsHolder(PermissionBuilder permissionRequester, AdTaskConfig adTaskConfig) {
    }

}
