/*
 * Binds a list of CacheEntry rows into TextViews built in code and reports taps to an optional
 * listener. setData replaces the list that getItemCount and onBindViewHolder read by position. The
 * listener is looked up only when a row is tapped.
 */
package app.picker.city.lib.core.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.picker.city.lib.core.model.CacheEntry;
import app.picker.city.lib.core.util.DensityUtils;
import app.picker.city.lib.core.view.recycler.listener.CityItemClickListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's list of every city, a row each; a tap tells the [CityItemClickListener]. The list's
 * header sits above it ([getHeaderCount] rows come before the first city: none).
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {

    private final Context context;
    private final int indexColor;
    /**
     * Starts empty, so there are zero rows before setData; setData keeps the caller's list rather
     * than a copy.
     */
    private List<CacheEntry> data = new ArrayList<>();
    private CityItemClickListener listener;

    public CityListAdapter(Context context, int indexColor) {
        this.context = context;
        this.indexColor = indexColor;
    }

    public void setData(List<CacheEntry> data) {
        this.data = data;
    }

    public void setOnItemClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    public int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12dp of padding on every side, turned into pixels for this screen by DensityUtils; the
        // text below is 15dip.
        int padding = DensityUtils.dpToPx(context, 12f);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        CacheEntry entry = data.get(position);
        holder.text.setText(entry.getDisplayName());
        holder.text.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time and can be -1, RecyclerView.NO_POSITION, once
            // the row has left the adapter. entry is the one captured at bind time.
            if (listener != null) listener.onCityItemClick(entry, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CityHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
