// Stand-in for the ByteDance DP short-drama SDK: answers the drama queries from the catalog file
// stubs/sdk/catalog.json (another path through the system property "stub.catalog").
package com.bytedance.sdk.dp;

import android.content.Context;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves every drama query on the calling thread from a local JSON catalog, read again on each
 * call, where the real SDK asks its online service; start always reports success.
 */
public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    static final class Entry extends DPDrama {
        int hot;
    }

    static final class Catalog {
        List<String> categories = new ArrayList<>();
        List<Entry> dramas = new ArrayList<>();
    }

    private DPSdk() {
    }

    /** The catalog as read now; its covers are paths on the server that app.server names. */
    static Catalog catalog() {
        try (Reader in = new FileReader(System.getProperty("stub.catalog", "stubs/sdk/catalog.json"))) {
            Catalog catalog = new Gson().fromJson(in, Catalog.class);
            catalog.dramas.forEach(d -> d.coverImage = System.getProperty("app.server", "") + d.coverImage);
            return catalog;
        } catch (Exception e) {
            // A catalog that is missing or cannot be parsed gives an empty one, so queries succeed
            // with empty lists and onError is never called.
            return new Catalog();
        }
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        catalog();
    }

    public static void start(StartListener listener) {
        listener.onStartComplete(true, "");
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** Page `page` (from 1) of `count` dramas that pass the filter, in the given order. */
    private static List<DPDrama> page(Predicate<Entry> filter, Comparator<Entry> order, int page, int count) {
        return catalog().dramas.stream().filter(filter).sorted(order)
                .skip((long) Math.max(page - 1, 0) * count).limit(count).collect(Collectors.toList());
    }

    private static final Comparator<Entry> AS_LISTED = (a, b) -> 0;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public void requestAllDrama(int page, int count, boolean withFree, DramaCallback callback) {
            callback.onSuccess(page(d -> true, AS_LISTED, page, count), new HashMap<>());
        }

        @Override
        public void requestDramaByCategory(String category, int page, int count, DramaCallback callback) {
            callback.onSuccess(page(d -> category.equals(d.type), AS_LISTED, page, count), new HashMap<>());
        }

        @Override
        public void requestAllDramaByRecommend(int page, int count, DramaCallback callback) {
            // a recommend feed does not run dry: its pages go round the catalog, most watched first
            List<DPDrama> hot = page(d -> true, Comparator.comparingInt((Entry d) -> -d.hot), 1, Integer.MAX_VALUE);
            List<DPDrama> out = new ArrayList<>();
            for (int i = 0; i < count && !hot.isEmpty(); i++) out.add(hot.get(((page - 1) * count + i) % hot.size()));
            callback.onSuccess(out, new HashMap<>());
        }

        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> out = new ArrayList<>();
            Catalog catalog = catalog();
            for (Long id : ids) {
                catalog.dramas.stream().filter(d -> d.id == id).findFirst().ifPresent(out::add);
            }
            callback.onSuccess(out, new HashMap<>());
        }

        @Override
        public void requestDramaCategoryList(DramaCategoryCallback callback) {
            callback.onSuccess(new ArrayList<>(catalog().categories));
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback) {
            Predicate<Entry> match = isFuzzy ? d -> d.title.contains(query) : d -> d.title.equals(query);
            callback.onSuccess(page(match, AS_LISTED, page, count), new HashMap<>());
        }
    };
}
