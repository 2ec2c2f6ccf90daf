/*
 * Loads a drawable resource, trying the AppCompat loader first and falling back to the core compat
 * APIs when AppCompat is absent, rejects the context or cannot find the resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableCompat {
    /**
     * Cleared the first time AppCompat classes turn out to be missing, so every later call goes
     * straight to the ResourcesCompat path.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable getDrawableCompat(Context apkContext, Context targetContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
        try{
            if(useAppCompat)
            {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(targetContext, theme) : targetContext, id);
            }
        }catch (NoClassDefFoundError e) {
            useAppCompat = false;
        }catch (IllegalStateException e) {
            if (apkContext.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(targetContext, id);
        } catch (final Resources.NotFoundException e) {
        }

        // A missing resource or disabled AppCompat ends here, with the target context's own theme
        // used when none was given.
        if(theme == null)
           theme = targetContext.getTheme();
        return ResourcesCompat.getDrawable(targetContext.getResources(), id, theme);
    }
}
