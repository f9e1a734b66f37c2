/*
 * Binds the shared track list to rows and reports taps to ActivityListener, which decides what a
 * tap opens.
 */
package ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import helpers.AudioTrack;
import vijay.prince.hanuman.chalisa.R;

/** The track list's rows: each shows its title; the row at selectedIndex is highlighted. */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {

    /**
     * Stored as given, so items added to this list show after notifyDataSetChanged.
     */
    public final ArrayList<AudioTrack> tracks;
    public final ActivityListener listener;
    /**
     * -1 means no row is highlighted; InterstitialCallback reads it to decide whether to pause
     * playback.
     */
    public int selectedIndex = -1;

    public TrackAdapter(ArrayList<AudioTrack> tracks, ActivityListener listener) {
        this.tracks = tracks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, or this cast and the one in onBindViewHolder
        // fail.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(tracks.get(position).title);
        row.setBackgroundColor(position == selectedIndex ? 0xFFFFE0B2 : Color.TRANSPARENT);
        // The position is read at tap time, not captured, so it stays right after rows move; it is
        // NO_POSITION, -1, while the row is being removed.
        row.setOnClickListener(v -> listener.onTrackClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
