// Stand-in for the maker's ad SDK listener of one ad show.
package ads;

public interface AdListener {
    void onLoadFailed(String placeId, String adSourceId, String extra);

    void onShow(String placeId, String adSourceId, String extra);

    void onClose(String placeId);

    void onReward(String placeId, String adSourceId, String extra);

    void onError(String placeId);
}
