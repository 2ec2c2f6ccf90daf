// Stand-in for DiscreteScrollView (not served here): wraps an adapter so that its items repeat without end.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> wrapped;
    /** The layout manager of the list this adapter is attached to (it holds the current position). */
    public DiscreteScrollLayoutManager layoutManager;

    public InfiniteScrollAdapter(RecyclerView.Adapter<T> adapter) {
        wrapped = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** Position in the wrapped adapter for a position of this one. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof DiscreteScrollLayoutManager) {
            layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
            int count = wrapped.getItemCount();
            int start = count == 0 ? 0 : Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count;
            layoutManager.currentPosition = start;
            recyclerView.scrollToPosition(start);
        }
    }
}
