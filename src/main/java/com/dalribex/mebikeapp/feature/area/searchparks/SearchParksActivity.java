/*
 * Lets the user search for a place and returns its coordinate to the calling screen. With an empty
 * query the list shows up to four stored history entries; typing sends an AMap Inputtips request
 * limited to the current city code. Suggestions that have a point replace the list. Tapping an
 * entry returns its latitude and longitude with RESULT_OK and finishes; a tap made while text is
 * typed also moves the entry to the front of the history. resultList is shared with the adapter:
 * the code changes it in place and then calls adapter.refresh.
 */
package com.dalribex.mebikeapp.feature.area.searchparks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dalribex.mebikeapp.listener.ItemClickSupport;
import com.dalribex.mebikeapp.base.BaseActivity;
import screen.ScreenUtils;
import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.velnono.base.util.DensityUtil;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.List;

public class SearchParksActivity extends BaseActivity implements View.OnClickListener, Inputtips.InputtipsListener {

    private ConstraintLayout topLayout;
    private TextView cancelButton, cleanHistoryTextView;
    private EditText searchEditText;
    private RecyclerView recyclerView;

    /**
     * Backs the adapter. Each change to it here is followed by adapter.refresh.
     */
    private List<SearchParksResponse> resultList = new ArrayList<>();
    private SearchParksAdapter adapter;

    private SearchHistoryStore historyStore; //历史搜索记录
    /**
     * Most recent first; trimmed to four entries whenever a tap adds one.
     */
    private List<SearchParksResponse> historyList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_parks;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topLayout = findViewById(R.id.topLayout);
        cancelButton = findViewById(R.id.cancelButton);
        searchEditText = findViewById(R.id.searchEditText);
        recyclerView = findViewById(R.id.recyclerView);
        cleanHistoryTextView = findViewById(R.id.cleanHistoryTextView);

        cancelButton.setOnClickListener(this);
        cleanHistoryTextView.setOnClickListener(this);

        // Pushes the top bar below the status bar, plus 7 dp of spacing.
        topLayout.setPadding(0, DensityUtil.getStatusBarHeight(this) + DensityUtil.dp2px(this, 7.0F), 0, 0);

        // History is kept in a store named "listdata" under the key "history".
        historyStore = new SearchHistoryStore(this, "listdata");
        initRecyclerView();
        initSearchWatcher();
    }

    private void initSearchWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchString = s.toString().trim();
                // An empty query switches the adapter to history mode and clears the list at once.
                // The history is put back 50 ms later through a Handler.
                if (TextUtils.isEmpty(searchString)) {
                    adapter.setHistoryMode(true);
                    resultList.clear();
                    adapter.refresh();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resultList.addAll(historyList);
                            adapter.refresh();
                        }
                    }, 50);
                    updateCleanHistoryVisibility();
                } else {
                    // Hiding the clear-history button also matters to onGetInputtips, which drops
                    // replies while that button is visible.
                    cleanHistoryTextView.setVisibility(View.GONE);
                    String city = ScreenUtils.cityCode;
                    try {
                        InputtipsQuery inputQuery = new InputtipsQuery(searchString, city);
                        // Limits the suggestions to the city in ScreenUtils.cityCode.
                        inputQuery.setCityLimit(true);
                        Inputtips inputTips = new Inputtips(SearchParksActivity.this, inputQuery);
                        inputTips.setInputtipsListener(SearchParksActivity.this);
                        inputTips.requestInputtipsAsyn();
                    } catch (Throwable e) {
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        // The screen opens showing the saved history.
        historyList.addAll(historyStore.load("history"));
        resultList.addAll(historyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchParksAdapter(this, resultList);
        recyclerView.setAdapter(adapter);
        try {
            recyclerView.addOnItemTouchListener(new ItemClickSupport(this, recyclerView, new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only picks made while text is typed go into history, so tapping an existing
                    // history entry with an empty field does not add it again.
                    if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        historyList.add(0, resultList.get(position));
                        // keep at most 4 history entries
                        if (historyList.size() > 4) {
                            // Removes index 4 until four entries remain; for example, a size of 6
                            // gives n = 2, and two removals leave the first four.
                            for (int i = 0, n = historyList.size() - 4; i < n; i++) {
                                historyList.remove(4);
                            }
                        }
                        historyStore.save("history", historyList);
                    }
                    Intent lineIntent = new Intent();
                    // The caller reads these two extras as the chosen coordinate.
                    lineIntent.putExtra("latitude", resultList.get(position).getLat());
                    lineIntent.putExtra("longitude", resultList.get(position).getLng());
                    setResult(RESULT_OK, lineIntent);
                    finish();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        } catch (Throwable e) {

        }

    }

    private void updateCleanHistoryVisibility() {
        if (CollectionUtils.isEmpty(historyList)) {
            cleanHistoryTextView.setVisibility(View.GONE);
        } else {
            cleanHistoryTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                finish();
                break;
            case R.id.cleanHistoryTextView:
                historyList.clear();
                resultList.clear();
                adapter.refresh();
                // Clears the history both in memory and in the store, so it stays empty after the
                // screen is reopened.
                historyStore.clear();
                updateCleanHistoryVisibility();
                break;

        }
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int resultCode) {
        // Drops a reply that arrives once the field is empty or history mode is showing, such as a
        // late reply after the user has cleared the text.
        if (cleanHistoryTextView.getVisibility() == View.VISIBLE || searchEditText.getText().toString().length() == 0) {
            return;
        }
        adapter.setHistoryMode(false);
        resultList.clear();
        if (!CollectionUtils.isEmpty(tips)) {
            for (int j = 0; j < tips.size(); j++) {
                // Tips without a point are skipped, since there is no coordinate to return.
                if (tips.get(j).getPoint() != null) {
                    SearchParksResponse response = new SearchParksResponse();
                    response.setAddress(tips.get(j).getAddress());
                    response.setName(tips.get(j).getName());
                    response.setLat(tips.get(j).getPoint().getLatitude());
                    response.setLng(tips.get(j).getPoint().getLongitude());
                    resultList.add(response);
                }
            }
        }
        // Refreshes even when no tips arrive, so an empty search result shows an empty list.
        adapter.refresh();
    }
}
