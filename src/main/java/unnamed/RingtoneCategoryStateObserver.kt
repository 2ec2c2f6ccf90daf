package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag

class RingtoneCategoryStateObserver(val fragment: RingtoneCategoryFrag) : Observer<Any> {
    override fun onChanged(t: Any?) {
        if (t == 1) {
            fragment.binding.lottieAnimation.imageAssetsFolder = StringObfuscation.deobfuscate("")
            fragment.binding.lottieAnimation.setAnimation(StringObfuscation.deobfuscate(""))
            fragment.binding.lottieAnimation.visibility = View.VISIBLE
            fragment.binding.listContainer.visibility = View.VISIBLE
            fragment.binding.listContainer.setOnClickListener(CategoryClickListener)
            fragment.binding.lottieAnimation.ooOooo0o()
        } else {
            if (fragment.binding.lottieAnimation.visibility == View.VISIBLE) {
                fragment.binding.lottieAnimation.oO0Oo00o()
                fragment.binding.listContainer.visibility = View.GONE
                fragment.binding.lottieAnimation.visibility = View.GONE
            }
        }
    }
}
