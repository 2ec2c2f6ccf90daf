package unnamed

import android.view.View
import com.eltaria.aiface.databinding.FragmentChangeAgeBinding
import com.eltaria.aiface.fragment.ChangeAgeFragment

class ChangeAgeScrollRunnable(val fragment: ChangeAgeFragment) : Runnable {

    override fun run() {
        (fragment.binding as FragmentChangeAgeBinding).contentScrollView.fullScroll(View.FOCUS_DOWN)
    }
}
