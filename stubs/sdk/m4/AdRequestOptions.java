// Stand-in for the maker's ad SDK basic ad-event callback.
package m4;

public interface AdRequestOptions {
    void onLoad(String sid);

    void onShow(String sid, String aid, String iid);

    void onClick(String sid, String aid, String iid);

    void onClose(String sid);

    void onReward(String sid, String aid, String iid);

    void onComplete(String sid, String aid, String iid);

    void onFail(String sid, String aid, String iid);
}
