/*
 * Persists lists of search results as JSON strings, one list per key, in a private
 * SharedPreferences file and reads them back with Gson. load and save use the same keys. clear
 * wipes every key in the file at once, not just one list.
 */
package com.dalribex.mebikeapp.feature.area.searchparks;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The places picked on the search page, kept as JSON in the shared preferences file [name]. */
public final class SearchHistoryStore {

    private final SharedPreferences preferences;
    /**
     * One Gson instance serves both directions. The TypeToken in load gives it the element type,
     * which a bare List class would lose to erasure.
     */
    private final Gson gson = new Gson();

    public SearchHistoryStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The list stored under key; empty when nothing (or nothing readable) is stored. */
    public List<SearchParksResponse> load(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // A missing key, a stored JSON null (fromJson then gives null) and a parse failure all
        // come back as a new, mutable empty list, so callers can add to the result without a null
        // check.
        try {
            List<SearchParksResponse> list = gson.fromJson(json, new TypeToken<List<SearchParksResponse>>() { }.getType());
            return list == null ? new ArrayList<SearchParksResponse>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void save(String key, List<SearchParksResponse> list) {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // load right after this sees the new list.
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
