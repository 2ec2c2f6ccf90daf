package unnamed;

public class ParamsHolder {

    public ParamsHolder(PermissionRequester2 permissionRequester, AdTaskConfig adTaskConfig) {
    }

}
