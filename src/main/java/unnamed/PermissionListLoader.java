/*
 * Rebuilds the shared default and selected permission lists from a map of id lists carried in a
 * NullableHolder, then initializes RomPermissionManager with the selected list and sets
 * RomPermissionHelper.initialized last. A non-empty map picks ids from two of its lists, each
 * filtered to ids present in the manager's known permission map. An empty or null map falls back
 * to fixed id rules or getPermissionList(). In both paths, whether requests are enabled decides
 * how the default list is filled, and since results live in RomPermissionHelper's static fields,
 * each call replaces what the previous one left.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Consumer implementation that initializes permission lists
 * based on loaded configuration data and current state.
 */
public final class PermissionListLoader implements ValueConsumer {
    public final Context context;

    // 构造函数，注入上下文以供权限初始化使用
    public PermissionListLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        // 1. 获取 Context，并从参数中取出 Map（键：字符串，值：权限 ID 列表；为空时使用空 Map）
        Context ctx = this.context;
        // Any other argument type throws ClassCastException; a null value is treated as an empty
        // map and takes the fixed-rule branch.
        NullableHolder holder = (NullableHolder) obj;
        Object value = holder.value;
        Map<String, List<Integer>> appPermissionsMap =
                (Map<String, List<Integer>>) (value != null ? value : new HashMap<>());

        // 2. Map 不为空时按其中的权限 ID 列表构建权限列表
        if (!appPermissionsMap.isEmpty()) {
            // 2.1 清空本地已有权限缓存
            RomPermissionHelper.defaultPermissions.clear();
            // Cleared in place rather than replaced, so repeated calls don't accumulate entries;
            // the fixed-rule branch assigns new lists instead.
            RomPermissionHelper.selectedPermissions.clear();

            // 获取当前已知的所有权限定义（permissionId -> AutoPermission）
            AutoPermissionInfo permissionInfo = RomPermissionManager.getInstance().state;
            // With no state or no map, every id below is skipped and both lists stay empty.
            Map<Integer, AutoPermission> autoPermissionMap =
                    (permissionInfo != null && permissionInfo.map != null)
                            ? permissionInfo.map
                            : new HashMap<>();

            // 2.2 启用请求时，按第一个 ID 列表填充默认权限列表
            if (RomPermissionManager.getInstance().isRequestEnabled()) {
                // The looked-up list must be present; a missing key yields null and the loop
                // throws NullPointerException.
                List<Integer> itemsList = appPermissionsMap.get(StringDecoder.decode(""));
                for (Integer permissionId : itemsList) {
                    // 校验当前权限是否存在于缓存映射中
                    if (!autoPermissionMap.containsKey(permissionId)) {
                        // Unknown ids are skipped silently, so the result keeps the id list's
                        // order but holds only known entries.
                        continue;
                    }
                    AutoPermission permission = autoPermissionMap.get(permissionId);
                    String title = permission.title;
                    // 加入默认列表
                    RomPermissionHelper.defaultPermissions.add(permission);
                }
                StringDecoder.decode("");
            }

            // 2.3 按第二个 ID 列表填充已选权限列表
            List<Integer> itemsList = appPermissionsMap.get(StringDecoder.decode(""));
            for (Integer integer : itemsList) {
                if (!autoPermissionMap.containsKey(integer)) {
                    continue;
                }
                AutoPermission autoPermission = autoPermissionMap.get(integer);

                // 2.4 加入已选权限列表
                RomPermissionHelper.selectedPermissions.add(autoPermission);

                // 未启用请求时，同时加入默认权限列表
                if (!RomPermissionManager.getInstance().isRequestEnabled()) {
                    // With requests disabled, the default list received nothing earlier, so it
                    // ends up with the same items in the same order as the selected list.
                    RomPermissionHelper.defaultPermissions.add(autoPermission);
                }
                String title = autoPermission.title;
            }

            StringDecoder.decode("");
        }

        // 3. Map 为空时按固定规则构建
        else {
            // 启用请求时：按条件挑选默认权限
            if (RomPermissionManager.getInstance().isRequestEnabled()) {
                // Built as a fresh list and assigned to the shared field only once it is complete.
                ArrayList<AutoPermission> defaultPermissions = new ArrayList<>();
                // 获取当前已知的所有权限定义（permissionId -> AutoPermission）
                AutoPermissionInfo permissionInfo = RomPermissionManager.getInstance().state;
                Map<Integer, AutoPermission> permissionMap =
                        (permissionInfo != null && permissionInfo.map != null)
                                ? permissionInfo.map
                                : new HashMap<>();

                // Ids are tried in the fixed order 1, 31, 32, 100, 3, 2, and each is added only if
                // known. For example, at API 26 or later with none of the checks holding, only 1
                // and 31 can appear.
                if (permissionMap.containsKey(1)) {
                    defaultPermissions.add(permissionMap.get(1));
                }

                if (permissionMap.containsKey(31)) {
                    defaultPermissions.add(permissionMap.get(31));
                }

                if (RomPermissionHelper.isBlacklistedModel() && permissionMap.containsKey(32)) {
                    defaultPermissions.add(permissionMap.get(32));
                }

                if (RomPermissionHelper.isBackgroundJumpSupported()
                        && permissionMap.containsKey(100)) {
                    defaultPermissions.add(permissionMap.get(100));
                }

                if (RomPermissionHelper.isDeviceListed()
                        && permissionMap.containsKey(3)) {
                    defaultPermissions.add(permissionMap.get(3));
                }

                // 仅在 Android 8.0 以下或 isRomB() 成立时加入 ID 为 2 的权限
                boolean supportsDesktopIcon = false;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomUtils2.isRomB()) {
                    supportsDesktopIcon = true;
                }
                if (supportsDesktopIcon && permissionMap.containsKey(2)) {
                    defaultPermissions.add(permissionMap.get(2));
                }

                // 保存到全局变量
                RomPermissionHelper.defaultPermissions = defaultPermissions;
            } else {
                // 未启用请求：默认列表取 getPermissionList() 的结果
                RomPermissionHelper.defaultPermissions = RomPermissionHelper.getPermissionList();
            }

            // 已选权限列表同样取 getPermissionList() 的结果
            RomPermissionHelper.selectedPermissions = RomPermissionHelper.getPermissionList();
        }

        // 4. 用已选权限列表初始化 RomPermissionManager
        RomPermissionManager.getInstance().init(ctx, RomPermissionHelper.selectedPermissions);

        // 5. 标记初始化完成
        RomPermissionHelper.initialized = true;
    }
}
