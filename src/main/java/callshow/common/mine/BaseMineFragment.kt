package callshow.common.mine

import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.fragment.AbstractFragment

/** Base of the "mine" (profile) page. */
abstract class BaseMineFragment<VB : ViewBinding> : AbstractFragment<VB>()
