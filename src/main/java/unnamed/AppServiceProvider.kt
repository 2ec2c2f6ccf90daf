/*
 * Declares an ARouter provider contract: setup with a Context plus two ad-flag queries.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface AppServiceProvider : IProvider {
    fun setupWithContext(context: Context)

    fun isAdEnabled(): Boolean

    fun isVisibleAd(): Boolean
}
