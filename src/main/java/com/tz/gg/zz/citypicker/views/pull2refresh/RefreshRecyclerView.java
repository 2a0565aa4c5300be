package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.picker.city.lib.core.adapter.CityListAdapter;
import app.picker.city.lib.core.view.recycler.listener.CityItemClickListener;

/**
 * The city picker's list: header views above a RecyclerView that fills the rest.
 */
public class RefreshRecyclerView extends LinearLayout {

    private final RecyclerView recyclerView;
    private CityItemClickListener listener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        applyListener();
    }

    /** Adds [header] above the list, below the headers added before. */
    public void addHeaderView(View header) {
        addView(header, getChildCount() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(CityItemClickListener listener) {
        this.listener = listener;
        applyListener();
    }

    /** Starts the list at its top. */
    public void setupRefresh() {
        recyclerView.scrollToPosition(0);
    }

    private void applyListener() {
        if (recyclerView.getAdapter() instanceof CityListAdapter) {
            ((CityListAdapter) recyclerView.getAdapter()).setOnItemClickListener(listener);
        }
    }
}
