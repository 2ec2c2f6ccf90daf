/*
 * Takes the first entry of each non-empty category list it observes and points the fragment's page
 * list view model at it before asking that model for the next page of themes.
 */
package unnamed

import androidx.lifecycle.Observer
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.norvarix.wxshow.fragment.CommonShowFragment

class CategoryObserver(private val mFile: CommonShowFragment) : Observer<List<WallPaperCategoryBean>?> {
    override fun onChanged(theme_categories: List<WallPaperCategoryBean>?) {
        if (theme_categories != null && !theme_categories.isEmpty()) {
            val wallpaperCategory =
                theme_categories[0]
            mFile.pageListViewModel.pageText = wallpaperCategory.id.toString()
            // A null name becomes an empty keyword.
            mFile.pageListViewModel.keyword = wallpaperCategory.name.orEmpty()
            mFile.pageListViewModel.themeCategory = mFile.category
            mFile.pageListViewModel.getNextPageThemeList()
        }
    }
}
