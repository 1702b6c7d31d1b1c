// Stand-in for the ByteDance DP short-drama SDK's IDPWidgetFactory: the drama queries the app calls.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    void requestAllDrama(int page, int count, boolean withFree, DramaCallback callback);

    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);

    void requestAllDramaByRecommend(int page, int count, DramaCallback callback);

    void requestDrama(List<Long> ids, DramaCallback callback);

    void requestDramaCategoryList(DramaCategoryCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback);

    interface DramaCallback {
        void onSuccess(List<? extends DPDrama> list, Map<String, Object> extra);

        void onError(int code, String msg);
    }

    interface DramaCategoryCallback {
        void onSuccess(List<String> list);

        void onError(int code, String msg);
    }
}
