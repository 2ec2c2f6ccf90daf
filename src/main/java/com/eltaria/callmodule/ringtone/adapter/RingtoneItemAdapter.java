/*
 * Shows a list of ThemeData as ringtone rows, or as feed-ad rows for items with an advertisement,
 * and turns taps into click types for the listener. setData and addData fill the list.
 * updatePlayingState and clearPlayingState keep playingPosition and each item's playing flag in
 * step and rebind the affected rows. A tap on the row, the play button or the set button goes
 * through dispatch, which sends one list-page type and one daily-page type for the same position
 * and item. Ad rows start their ad load on first bind and keep the handler in the holder.
 */
package com.eltaria.callmodule.ringtone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.data.model.ThemeData;
import com.eltaria.callmodule.ringtone.bean.PlayingState;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.AdLoadListener;
import unnamed.AdLoader;
import unnamed.NativeAdViewHolder;
import unnamed.RingtoneListFeedRender;

/** Ringtone rows (play / pause, set as ringtone) with feed ads where an item carries an advertisement. */
public class RingtoneItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType; TYPE_AD rows use RingtoneAdViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;

    /**
     * What was clicked. List pages answer ITEM_CLICK and the SELECT_* types, the daily song page the TYPE_* ones:
     * a click sends both, each page handles its own (a class, not an enum, so that neither page's when must name all).
     */
    public static final class RingtoneItemClickType {
        public static final RingtoneItemClickType ITEM_CLICK = new RingtoneItemClickType("ITEM_CLICK");
        public static final RingtoneItemClickType SELECT_PLAY_CLICK = new RingtoneItemClickType("SELECT_PLAY_CLICK");
        public static final RingtoneItemClickType SELECT_STOP_CLICK = new RingtoneItemClickType("SELECT_STOP_CLICK");
        public static final RingtoneItemClickType SELECT_BTN_CLICK = new RingtoneItemClickType("SELECT_BTN_CLICK");
        public static final RingtoneItemClickType SETTING = new RingtoneItemClickType("SETTING");
        public static final RingtoneItemClickType RINGTONE_PLAYING = new RingtoneItemClickType("RINGTONE_PLAYING");
        public static final RingtoneItemClickType RINGTONE_STOP = new RingtoneItemClickType("RINGTONE_STOP");
        public static final RingtoneItemClickType TYPE_DOWN = new RingtoneItemClickType("TYPE_DOWN");
        public static final RingtoneItemClickType TYPE_PLAY = new RingtoneItemClickType("TYPE_PLAY");
        public static final RingtoneItemClickType TYPE_PAUSE = new RingtoneItemClickType("TYPE_PAUSE");
        public static final RingtoneItemClickType TYPE_SET = new RingtoneItemClickType("TYPE_SET");

        private final String name;

        /**
         * The constructor is private, so only code in this file can make types; the eleven
         * constants above are the ones in use, and toString gives their name.
         */
        private RingtoneItemClickType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final Activity activity;
    private final ArrayList<ThemeData> data = new ArrayList<>();
    /**
     * Receives the position, the click type and the item; while it is null, dispatch drops every
     * click.
     */
    private Function3<? super Integer, ? super RingtoneItemClickType, ? super ThemeData, Unit> itemClickListener;
    /**
     * Index in data of the playing row, or -1 when no row is playing.
     */
    private int playingPosition = -1;

    public RingtoneItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public Function3<? super Integer, ? super RingtoneItemClickType, ? super ThemeData, Unit> getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(Function3<? super Integer, ? super RingtoneItemClickType, ? super ThemeData, Unit> listener) {
        itemClickListener = listener;
    }

    /**
     * This is the adapter's own list, not a copy, so changing it here sends no notify call.
     */
    public List<ThemeData> getData() {
        return data;
    }

    public void setData(List<ThemeData> list) {
        data.clear();
        if (list != null) data.addAll(list);
        // Positions point into the old list, so the playing row is forgotten.
        playingPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Appending keeps existing positions, including playingPosition, valid; null or empty input
     * does nothing.
     */
    public void addData(List<ThemeData> list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void updatePlayingState(PlayingState state) {
        int old = playingPosition;
        // Example: row 2 is playing, then a state arrives that is playing at 5; only item 5 keeps
        // the flag, and rows 2 and 5 are rebound. A stopped state sets -1 and rebinds both the old
        // row and the state's row.
        playingPosition = state.isPlaying() ? state.getPosition() : -1;
        for (int i = 0; i < data.size(); i++) data.get(i).setPlayingRingtone(i == playingPosition);
        if (old >= 0 && old < data.size()) notifyItemChanged(old);
        if (state.getPosition() >= 0 && state.getPosition() < data.size()) notifyItemChanged(state.getPosition());
    }

    public void clearPlayingState() {
        playingPosition = -1;
        for (ThemeData item : data) item.setPlayingRingtone(false);
        notifyDataSetChanged();
    }

    public void reset() {
        clearPlayingState();
    }

    /**
     * The range check also drops NO_POSITION (-1), which getAdapterPosition gives for a row that
     * is being removed. Each valid click reaches the listener twice, once for each type.
     */
    private void dispatch(int position, RingtoneItemClickType listType, RingtoneItemClickType dailyType) {
        if (itemClickListener == null || position < 0 || position >= data.size()) return;
        ThemeData item = data.get(position);
        itemClickListener.invoke(position, listType, item);
        itemClickListener.invoke(position, dailyType, item);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with an advertisement becomes an ad row, whatever else it holds.
        return data.get(position).getAdvertisement() != null ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // An empty container that the ad loader fills in on bind.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RingtoneAdViewHolder(container);
        }
        return new RingtoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeData item = data.get(position);
        if (holder instanceof RingtoneAdViewHolder) {
            ((RingtoneAdViewHolder) holder).bind(activity);
            return;
        }
        RingtoneViewHolder h = (RingtoneViewHolder) holder;
        // Either the adapter's playingPosition or the item's own flag marks the row as playing.
        boolean playing = position == playingPosition || item.isPlayingRingtone();
        // Falls back to the title when the song name is empty.
        h.name.setText(item.getSongName().isEmpty() ? item.getTitle() : item.getSongName());
        // Treats the time as seconds and shows it as mm:ss, so 125 gives 02:05; zero or a negative
        // value shows nothing.
        h.info.setText(item.getTime() > 0 ? String.format("%02d:%02d", item.getTime() / 60, item.getTime() % 60) : "");
        h.play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        h.itemView.setOnClickListener(v -> dispatch(h.getAdapterPosition(), RingtoneItemClickType.ITEM_CLICK, RingtoneItemClickType.TYPE_DOWN));
        h.play.setOnClickListener(v -> {
            int p = h.getAdapterPosition();
            // Decides between play and stop from playingPosition alone: tapping the playing row
            // sends the stop and pause types, and any other row sends the play types.
            boolean now = p == playingPosition;
            dispatch(p, now ? RingtoneItemClickType.SELECT_STOP_CLICK : RingtoneItemClickType.SELECT_PLAY_CLICK,
                    now ? RingtoneItemClickType.TYPE_PAUSE : RingtoneItemClickType.TYPE_PLAY);
        });
        h.set.setOnClickListener(v -> dispatch(h.getAdapterPosition(), RingtoneItemClickType.SELECT_BTN_CLICK, RingtoneItemClickType.TYPE_SET));
    }

    static class RingtoneViewHolder extends RecyclerView.ViewHolder {
        final ImageView play;
        final TextView name;
        final TextView info;
        final TextView set;

        RingtoneViewHolder(View view) {
            super(view);
            play = view.findViewById(R.id.iv_ringtone_play);
            name = view.findViewById(R.id.tv_ringtone_name);
            info = view.findViewById(R.id.tv_ringtone_info);
            set = view.findViewById(R.id.tv_ringtone_set);
        }
    }

    public static class RingtoneAdViewHolder extends RecyclerView.ViewHolder {
        public XYAdHandler adHandler;

        RingtoneAdViewHolder(FrameLayout container) {
            super(container);
        }

        void bind(Activity activity) {
            // A holder loads its ad only once, so rebinding a recycled holder keeps the ad already
            // in its container.
            if (adHandler != null) return;
            NativeAdViewHolder adViewHolder = new NativeAdViewHolder();
            adViewHolder.adContainer = (ViewGroup) itemView;
            // Every native ad in this container is rendered by RingtoneListFeedRender, whatever
            // path or position the factory receives.
            adViewHolder.setNativeRenderFactory((path, context, parent, position) -> new RingtoneListFeedRender(context, parent));
            adHandler = AdLoader.createAdHandler(activity, new XYAdRequest("ringtone_list_feed"), adViewHolder, new AdLoadListener(this, activity));
            // When no handler is created nothing loads, and the next bind tries again because
            // adHandler is still null.
            if (adHandler != null) adHandler.load();
        }
    }
}
