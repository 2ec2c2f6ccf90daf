package unnamed;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadContext;
import com.test.rommatch.bean.PermissionDownloadDto;
import com.test.rommatch.service.PermissionDownloadService;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class ScriptDownloadConsumer implements ValueConsumer {
    public final PermissionDownloadService service;

    @Override
    public final void accept(Object value) {
        NullableHolder holder = (NullableHolder) value;
        PermissionDownloadService service = this.service;
        Objects.requireNonNull(service);
        PermissionDownloadDto dto = (PermissionDownloadDto) holder.orElse(null);
        if (dto == null || dto.isFailure() || dto.getData() == null || dto.getData().getScriptList() == null) {
            return;
        }
        List<PermissionDownloadDto.PermissionInfo> scriptList = dto.getData().getScriptList();
        if (scriptList.isEmpty()) {
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        int minInterval = 150;
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setParentPathFile(new File(service.cachedKey))
                .setMinIntervalMillisCallbackProcess(minInterval)
                .commit();

        for (PermissionDownloadDto.PermissionInfo permissionInfo : scriptList) {
            String scriptFile = permissionInfo.getScriptFile();
            if (!TextUtils.isEmpty(scriptFile) && scriptFile.toLowerCase().startsWith(StringDecoder.decode(""))) {
                builder.bind(scriptFile).setTag(permissionInfo.getScriptName());
            }
        }
        builder.setListener(new DownloadLogListener(service));
        builder.build().startOnParallel(new DownloadRenameListener(service));
    }

    public ScriptDownloadConsumer(PermissionDownloadService service) {
        this.service = service;
    }
}
