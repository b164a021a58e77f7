/* Stand-in for the AMap search SDK (com.amap.api.services), a geo service that is not rebuilt here: searches answer with no results. Called members only. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** A search for places by keyword, type, city or around a point. With no geo service here it finds none. */
public class PoiSearch {
    /** The code a finished search reports. */
    public static final int SUCCESS = 1000;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
    }

    /** Answers on the main thread, as a search that found nothing. */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, new ArrayList<PoiItem>()), SUCCESS);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** What to look for: keyword, place type and city, and which page of how many results. */
    public static class Query {
        public Query(String keyword, String type, String city) {
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int page) {
        }
    }

    /** A circle (centre, radius in metres) to search in. */
    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
        }
    }
}
