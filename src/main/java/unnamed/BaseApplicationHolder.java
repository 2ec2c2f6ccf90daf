/*
 * Keeps the Application passed to init and returns it as an Application or a Context; both getters
 * return null until init runs, so subclasses overriding init must call super.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 程序启动的初始化基类
 */

public abstract class BaseApplicationHolder implements AppInitializer {

    public Application mApplication;

    /**
     * 获取运行时的上下文
     */
    public final Application getApplication() {
        return mApplication;
    }

    public final Context getApplicationContext() {
        return mApplication;
    }

    @Override
    @CallSuper
    public void init(Application application) {
        mApplication = application;
    }
}
