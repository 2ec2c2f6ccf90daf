package callshow.common.function.wallpaper

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import callshow.common.databinding.ActivityWallpaperAnimBinding
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.WallPaperAnimStarter
import unnamed.WallPaperClickListener

/** The short "setting the wallpaper" animation: the picture slides off while the circle loads, then the page closes. */
class WallPaperAnimActivity : AbstractActivity<ActivityWallpaperAnimBinding>() {
    var animator: ObjectAnimator? = null

    override fun getBinding(inflater: LayoutInflater) = ActivityWallpaperAnimBinding.inflate(inflater)

    override fun initView() {
        binding.animView.setOnClickListener(WallPaperClickListener(this))
        binding.root.post(WallPaperAnimStarter(this))
    }

    override fun initData() {}

    fun onAnimFinished() {
        setResult(RESULT_OK)
        finish()
    }

    /** A tap pauses the animation, another one lets it go on. */
    fun toggleAnimation() {
        val anim = animator ?: return
        if (anim.isPaused) anim.resume() else anim.pause()
    }

    override fun onDestroy() {
        animator?.cancel()
        binding.loadingView.animator?.cancel()
        super.onDestroy()
    }
}
