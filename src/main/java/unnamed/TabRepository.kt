package unnamed

/** The main screen's tab source; the request itself is made in MainViewModel.loadTab. */
class TabRepository
