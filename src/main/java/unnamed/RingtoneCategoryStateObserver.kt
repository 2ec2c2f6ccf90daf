/*
 * Observer that drives the ringtone category animation from an integer state. A state of 1 sets up
 * the Lottie animation, shows it together with the list container, installs the shared click
 * listener and starts playing. Any other state cancels the animation and hides both views, but
 * only while the animation is visible.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag

class RingtoneCategoryStateObserver(val fragment: RingtoneCategoryFrag) : Observer<Int> {
    override fun onChanged(t: Int) {
        val binding = fragment.binding as com.eltaria.callmodule.databinding.FragmentRingtoneCategoryBinding
        if (t == 1) {
            // The image folder is set before the animation, so image assets resolve when the
            // animation loads.
            binding.lottieAnimation.imageAssetsFolder = StringObfuscation.deobfuscate("")
            binding.lottieAnimation.setAnimation(StringObfuscation.deobfuscate(""))
            binding.lottieAnimation.visibility = View.VISIBLE
            binding.listContainer.visibility = View.VISIBLE
            binding.listContainer.setOnClickListener(CategoryClickListener.INSTANCE)
            binding.lottieAnimation.playAnimation()
        } else {
            // Once the views are hidden, further states other than 1 do nothing.
            if (binding.lottieAnimation.visibility == View.VISIBLE) {
                binding.lottieAnimation.cancelAnimation()
                binding.listContainer.visibility = View.GONE
                binding.lottieAnimation.visibility = View.GONE
            }
        }
    }
}
