/*
 * Abstract holder of a status value and a load-end hidden flag, with a helper that toggles the
 * load-end view through a BaseViewHolder.
 */
package unnamed;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public int status = 1;
    public boolean loadEndHidden = false;

    public final void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        if (R.id.load_more_load_end_view != 0) {
            holder.setGone(R.id.load_more_load_end_view, visible);
        }
    }

}
