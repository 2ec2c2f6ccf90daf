package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppConfig2 extends IProvider {

    public String getAppId();

    public String getAppSecret();

    public String getUserId();

    public String getToken();

    public String getChannel();

    public String getVersionName();

    public String getPackageName();

}
