/*
 * When a non-empty category list arrives, builds a template list fragment for the first category
 * and swaps it into the container through the index fragment's parent fragment manager.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.fragment.IndexFragment
import com.eltaria.aiface.fragment.TemplateListFragment

class FirstCategoryObserver(
    private val fragment: IndexFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        // An empty list leaves the container unchanged; the cast checks only for List, so a wrong
        // element type fails later, at t[0].
        if ((t as List<AIFaceCategoryBean>).isNotEmpty()) {
            val categoryBean = t[0]
            val templateListFragment = TemplateListFragment().withArguments(
                "key_category_id" to categoryBean.id,
                "key_category_name" to categoryBean.name,
                "key_page_index" to 0,
            )
            // commitAllowingStateLoss lets the replace run even after state is saved, at the cost
            // of losing it if that state is restored.
            fragment.parentFragmentManager.beginTransaction()
                .replace(R.id.fl_container, templateListFragment)
                .commitAllowingStateLoss()
        }
    }
}
