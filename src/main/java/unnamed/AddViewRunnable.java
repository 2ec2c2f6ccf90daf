/*
 * Runnable that attaches one child view to a container through an AdAdapter's addChildViews, which
 * takes a list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public final class AddViewRunnable implements Runnable {
    public final AdAdapter adder;
    public final View child;
    public final ViewGroup container;

    public AddViewRunnable(AdAdapter adder, View child, ViewGroup container) {
        this.adder = adder;
        this.child = child;
        this.container = container;
    }

    @Override
    public final void run() {
        AdAdapter adder = this.adder;
        View child = this.child;
        ViewGroup container = this.container;
        // Fails with NullPointerException before any view work when no adapter was given.
        Objects.requireNonNull(adder);
        // The single child is wrapped in a one-element list because addChildViews accepts a
        // collection of views.
        ArrayList<View> children = new ArrayList<>();
        children.add(child);
        adder.addChildViews(container, children);
        DexUtil.decode("XlZbE9WBgdGJv8u8mNu9ptuym9eag9mzqt6MsnBWel1CWFVEHVJURmNTRFpGU3dURVMFGxDUqrLVo4jUnqfYvYfTvKPXiL3UpYPWu53ajb7FtZrWh4fVjYPUsqHVi7PTgrXejqHan4TVho7QjpnJjZ7VpI/XjYsSwo6qE1FSZFpDWUhAYFJCV15GH0FIRnNGQ2VHTF1Xf1deV1VEdVRSRkJASdSqstWjiNeRvd+PvNKLuNa2m9eJjNWnudKqisi3g9SqstaqutWvi9WhvN6SudWKl9e/nNi1jtGNqMiOstaIjg==");
    }
}
