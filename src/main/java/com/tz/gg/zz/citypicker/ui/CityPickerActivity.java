/*
 * Shows a searchable, letter-indexed list of cached city entries and returns the one the user
 * picks to the caller. onCreate sets the layout and calls initPicker, which reads a PickerConfig
 * from the intent, binds and styles the views, registers with EventBus, and loads entries from a
 * CacheStore into the list, the letter side bar and the search box. It also attaches a header with
 * a location row and two button grids. Every pick, whether a list row, grid button, location row
 * or search suggestion, goes through selectCity, which saves the entry, posts it on EventBus and
 * finishes with RESULT_OK. LocationEvent posts refresh the location row, and onDestroy posts
 * StopLocationEvent before unregistering.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.crypto.codec.ByteDecryptor;
import app.common.base.res.ids.ColorIdSingle;
import app.common.base.res.ids.DrawableIdSet;
import app.common.base.res.ids.DrawableIdSingle;
import app.common.base.res.ids.LayoutIdSet;
import app.common.base.res.ids.ResourceIdSetMain;
import app.common.base.res.ids.ResourceIdSetTwo;
import app.picker.city.lib.core.adapter.CityListAdapter;
import app.picker.city.lib.core.adapter.SearchAdapter;
import app.cache.db.CacheStore;
import app.picker.city.lib.core.defaults.CityDefaults;
import app.picker.city.lib.core.model.CacheEntry;
import app.picker.city.lib.core.model.LocationEvent;
import app.picker.city.lib.core.model.PickerConfig;
import app.picker.city.lib.core.model.StopLocationEvent;
import app.picker.city.lib.core.util.DensityUtils;
import app.ui.util.ResourceHelper;
import app.ui.util.ScreenUtils2;
import app.picker.city.lib.core.view.recycler.listener.CityItemClickListener;

import core.resource.anim.AnimState;

public class CityPickerActivity extends AnimState implements View.OnClickListener, CityItemClickListener,
        WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Every cached entry from queryAll; the list adapter, the search adapter and the letter scan
     * in onSelectIndexItem all read this one list.
     */
    public List<CacheEntry> allCities;

    /**
     * Letters from listNames, shown in the side bar; their count also sets the initial capacity of
     * indexMap.
     */
    public List<String> indexLetters;
    // caches the list position found for each index letter
    public HashMap<String, Integer> indexMap;
    /**
     * Entries for the second grid: queryByIds over cityNames when any names are configured,
     * otherwise queryByState(12).
     */
    public List<CacheEntry> visibleCities;
    public List<CacheEntry> hotCityList;

    public View headerView;
    public TextView locationText;
    public FrameLayout locationContainer;
    public TextView locationAction;
    public TextView hotCityLabel;
    public GridLayout hotCityGrid;
    public TextView hotCityTitle;
    public GridLayout historyGrid;
    /**
     * Set in inflateHeader before any button is built; createCityButton reads it, so a button made
     * earlier would get the int default of 0.
     */
    public int buttonWidth;

    public View rootLayout;
    public ImageButton backButton;
    public ImageButton clearButton;
    public RefreshRecyclerView recyclerView;
    public WaveSideBar indexSideBar;
    public AutoCompleteTextView searchEdit;

    public CacheStore cityManager;
    public CityListAdapter cityAdapter;
    public SearchAdapter searchAdapter;
    /**
     * Starts as the placeholder from loadConfig; updateLocation replaces it only while location is
     * enabled.
     */
    public CacheEntry selectedCity;
    public PickerConfig pickerConfig;
    /**
     * Taken from the config and capped at 12 in refreshCityGrids.
     */
    public int hotCityCount;
    public String[] cityNames;
    public boolean locationEnabled;

    /**
     * Offset 0 puts the row at the top of the viewport; the cast relies on the LinearLayoutManager
     * installed in initPicker.
     */
    public void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onCityItemClick(Object item, int position) {
        // Rows hold entries from allCities, so the item is cast straight to CacheEntry.
        selectCity((CacheEntry) item);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the clear button's space, so the search field does not
        // shift as text appears.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Fills the header: the location row first, then both grids, hiding each grid and its label
     * when its query returns null or nothing.
     */
    public void refreshCityGrids() {
        updateLocation(selectedCity);
        // A configured count of 20 becomes 12 here, and the cap stays stored in the field.
        if (hotCityCount > 12) {
            hotCityCount = 12;
        }
        hotCityList = cityManager.queryByType(hotCityCount);
        if (hotCityList != null && hotCityList.size() > 0) {
            hotCityLabel.setVisibility(View.VISIBLE);
            hotCityGrid.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking duplicate buttons.
            hotCityGrid.removeAllViews();
            for (int i = 0; i < hotCityList.size(); i++) {
                final CacheEntry cityEntry = hotCityList.get(i);
                Button button = createCityButton();
                button.setText(cityEntry.getDisplayName());
                button.setOnClickListener(this);
                button.setTag(cityEntry);
                // All grid buttons share one id; onClick matches that id and reads the entry back
                // from the tag.
                button.setId(ResourceIdSetMain.cityButtonId);
                hotCityGrid.addView(button);
            }
        } else {
            hotCityLabel.setVisibility(View.GONE);
            hotCityGrid.setVisibility(View.GONE);
        }

        if (cityNames == null || cityNames.length == 0) {
            visibleCities = cityManager.queryByState(12);
        } else {
            visibleCities = cityManager.queryByIds(cityNames);
        }
        if (visibleCities != null && !visibleCities.isEmpty()) {
            hotCityTitle.setVisibility(View.VISIBLE);
            historyGrid.setVisibility(View.VISIBLE);
            historyGrid.removeAllViews();
            for (int i = 0; i < visibleCities.size(); i++) {
                CacheEntry cityEntry = visibleCities.get(i);
                Button button = createCityButton();
                button.setText(cityEntry.getDisplayName());
                button.setOnClickListener(this);
                button.setTag(cityEntry);
                button.setId(ResourceIdSetMain.cityButtonId);
                historyGrid.addView(button);
            }
        } else {
            hotCityTitle.setVisibility(View.GONE);
            historyGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: applyTheme needs both the config and the bound views, and addHeaderView calls
     * inflateHeader, whose grids query cityManager, so the store must exist before the header is
     * added.
     */
    public void initPicker(Bundle savedInstanceState) {
        loadConfig();
        bindViews();
        applyTheme();
        EventBus.getDefault().register(this);
        cityManager = new CacheStore(getApplicationContext(), pickerConfig.getDbName());
        allCities = cityManager.queryAll();
        indexLetters = cityManager.listNames();
        cityAdapter = new CityListAdapter(getApplicationContext(), pickerConfig.getIndexColor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(cityAdapter);
        recyclerView.addHeaderView(inflateHeader());
        recyclerView.setOnItemClickListener(this);
        recyclerView.setupRefresh();
        cityAdapter.setData(allCities);
        cityAdapter.notifyDataSetChanged();
        // Starts empty and is filled lazily by onSelectIndexItem.
        indexMap = new HashMap<>(indexLetters.size());
        indexSideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));
        indexSideBar.setOnSelectIndexItemListener(this);
        searchAdapter = new SearchAdapter(getApplicationContext(), allCities, cityManager);
        searchEdit.setAdapter(searchAdapter);
        searchEdit.setOnItemClickListener(this);
    }

    /**
     * Saves the entry in the store, broadcasts it on EventBus, then returns it in the result
     * intent and closes the screen.
     */
    public void selectCity(CacheEntry cityEntry) {
        cityManager.upsert(cityEntry);
        EventBus.getDefault().post(cityEntry);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ByteDecryptor.decode(new byte[]{}, 54), cityEntry);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public void applyTheme() {
        rootLayout.setBackgroundDrawable(pickerConfig.getBackgroundDrawable());
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pickerConfig.getSearchTextSize());
        searchEdit.setTextColor(pickerConfig.getSearchTextColor());
        searchEdit.setBackgroundDrawable(pickerConfig.getSearchBackground());
        backButton.setImageDrawable(pickerConfig.getBackIcon());
        indexSideBar.setTextColor(pickerConfig.getIndexColor());
        indexSideBar.setTextSize(pickerConfig.getIndexTextSize());
        // Runs only from API 19 up and only when the config asks for immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && pickerConfig.isImmersive()) {
            // draw under a translucent status bar and push the title bar content below it
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = ScreenUtils2.getStatusBarHeight(getApplicationContext());
            // The height is the status bar plus a dimension resource, and the top padding grows by
            // the status bar height so content starts below it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight +
                    ResourceHelper.getDimensionPixelSize2(getApplicationContext(), DrawableIdSingle.resourceId));
            rootLayout.setPadding(0, statusBarHeight + rootLayout.getPaddingTop(), 0, 0);
            rootLayout.setLayoutParams(params);
        }
    }

    public Button createCityButton() {
        int px1 = DensityUtils.dpToPx(getApplicationContext(), 10.0F);
        int px0 = DensityUtils.dpToPx(getApplicationContext(), 3.0F);
        Button button = new Button(this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = DensityUtils.dpToPx(getApplicationContext(), 42.0F);
        layoutParams.width = buttonWidth;
        layoutParams.bottomMargin = px1;
        layoutParams.rightMargin = px1;
        button.setLayoutParams(layoutParams);
        button.setPadding(px0, px0, px0, px0);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(DrawableIdSet.resourceIdFirst);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(ColorIdSingle.resourceId));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        return button;
    }

    /**
     * Returns early while the header is not yet inflated. When location is disabled, it hides the
     * row and leaves selectedCity unchanged.
     */
    public final void updateLocation(CacheEntry cityEntry) {
        if (locationText == null) {
            return;
        }
        if (!locationEnabled) {
            locationText.setVisibility(View.GONE);
            return;
        }
        locationText.setVisibility(View.VISIBLE);
        selectedCity = cityEntry;
        if (cityEntry != null) {
            locationText.setText(cityEntry.getDisplayName());
            locationAction.setVisibility(View.VISIBLE);
            locationContainer.setOnClickListener(this);
        } else {
            locationText.setText(ResourceHelper.getString3(this, ResourceIdSetTwo.resourceId));
            locationAction.setVisibility(View.INVISIBLE);
            locationContainer.setOnClickListener(null);
        }
    }

    /**
     * The return type is inferred from the assignment target, so a mismatched field type fails
     * with a ClassCastException at the call site.
     */
    public <T extends View> T findView(int resourceId) {
        return findViewById(resourceId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branches on the four ids set in bindViews and inflateHeader; other ids are ignored.
        if (id == ResourceIdSetMain.backButtonId) {
            onBackPressed();
        } else if (id == ResourceIdSetMain.clearButtonId) {
            searchEdit.setText("");
        } else if (id == ResourceIdSetMain.locationContainerId) {
            selectCity(selectedCity);
        } else if (id == ResourceIdSetMain.cityButtonId) {
            selectCity((CacheEntry) v.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIdSet.resourceIdSecond);
        initPicker(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so other subscribers can stop location work when the screen
        // closes.
        EventBus.getDefault().post(new StopLocationEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the adapter of whichever view fired, here the search suggestions attached in
        // initPicker.
        Adapter adapter = parent.getAdapter();
        CacheEntry entry = (CacheEntry) adapter.getItem(position);
        // Fills the box with the chosen name before the screen finishes.
        searchEdit.setText(entry.getDisplayName());
        selectCity(entry);
    }

    @Override
    public void onSelectIndexItem(String index) {
        // When the index equals a decoded marker value, the list jumps to position 0, the header.
        if (ByteDecryptor.decode(new byte[]{43}, 8).equals(index)) {
            scrollToPosition(0);
            return;
        }
        // A cached position skips the scan below.
        Integer selectIndex = indexMap.get(index);
        if (selectIndex != null) {
            scrollToPosition(selectIndex + cityAdapter.getHeaderCount());
            return;
        }
        // Finds the first entry whose getName equals the letter, caches its index, and adds the
        // header count because list positions include header rows. For example, a first match at
        // index 5 with one header scrolls to 6; with no match nothing scrolls and nothing is
        // cached.
        for (int i = 0; i < allCities.size(); i++) {
            if (allCities.get(i).getName().equals(index)) {
                indexMap.put(index, i);
                scrollToPosition(i + cityAdapter.getHeaderCount());
                break;
            }
        }
    }

    /**
     * Inflates once and returns the cached view on later calls.
     */
    public View inflateHeader() {
        if (headerView != null) {
            return headerView;
        }
        headerView = LayoutInflater.from(this).inflate(LayoutIdSet.resourceIdThird, recyclerView.getRecyclerView(), false);
        locationText = (TextView) findSubView(headerView, ResourceIdSetMain.locationTextId);
        locationContainer = (FrameLayout) findSubView(headerView, ResourceIdSetMain.locationContainerId);
        locationAction = (TextView) findSubView(headerView, ResourceIdSetMain.locationActionId);
        hotCityLabel = (TextView) findSubView(headerView, ResourceIdSetMain.hotCityLabelId);
        hotCityGrid = (GridLayout) findSubView(headerView, ResourceIdSetMain.hotCityGridId);
        hotCityTitle = (TextView) findSubView(headerView, ResourceIdSetMain.hotCityTitleId);
        historyGrid = (GridLayout) findSubView(headerView, ResourceIdSetMain.historyGridId);
        // For example, a 1080px screen, 30px side paddings, 3 columns and 3x density give (1080 -
        // 60) / 3 - 30 = 310px.
        buttonWidth = (ScreenUtils2.getScreenWidth(getApplicationContext()) -
                hotCityGrid.getPaddingRight() - hotCityGrid.getPaddingLeft()) / hotCityGrid.getColumnCount() -
                DensityUtils.dpToPx(this, 10.0F);
        // Must come after the header views are found and buttonWidth is set, because the grids and
        // the location row use both.
        refreshCityGrids();
        return headerView;
    }

    public void bindViews() {
        rootLayout = this.findView(ResourceIdSetMain.rootLayoutId);
        backButton = this.findView(ResourceIdSetMain.backButtonId);
        clearButton = this.findView(ResourceIdSetMain.clearButtonId);
        recyclerView = this.findView(ResourceIdSetMain.recyclerViewId);
        indexSideBar = this.findView(ResourceIdSetMain.indexSideBarId);
        searchEdit = this.findView(ResourceIdSetMain.searchEditId);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
    }

    public <T extends View> T findSubView(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Falls back to a new PickerConfig when the intent carries none; load runs in either case.
     */
    public void loadConfig() {
        pickerConfig = getIntent().getParcelableExtra(ByteDecryptor.decode(new byte[]{}, 219));
        if (pickerConfig == null) {
            pickerConfig = new PickerConfig(
                    getApplicationContext());
        }
        pickerConfig.load(getApplicationContext());
        locationEnabled = pickerConfig.isLocationEnabled();
        // The placeholder fills the location row until a LocationEvent arrives.
        selectedCity = CityDefaults.PLACEHOLDER_CITY;
        cityNames = pickerConfig.getHotCityNames();
        hotCityCount = pickerConfig.getHotCityCount();
    }

    /**
     * Delivered on the main thread because it changes views; a key with no match in the store
     * gives null, which shows the fallback text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        updateLocation(cityManager.findByKey(event.cityName));
    }
}
