package callshow.common.mine

import com.telravik.tool.base.viewmodel.AbstractViewModel

/** Base view model of the "mine" (profile) page. */
open class BaseMineViewModel : AbstractViewModel()
