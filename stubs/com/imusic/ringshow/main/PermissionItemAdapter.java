// Stand-in for the imusic accessibility-fix library (not served here): the permission item list; shows no rows.
package com.imusic.ringshow.main;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class PermissionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int fixType;
    public Object itemListener;

    public void setData(List<?> data) { notifyDataSetChanged(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return new RecyclerView.ViewHolder(new View(parent.getContext())) {}; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() { return 0; }
}
