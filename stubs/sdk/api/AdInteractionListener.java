// Stand-in for the maker's ad SDK native-ad interaction listener.
package api;

public interface AdInteractionListener {
    void onAdClicked(String posId, String sspType, String codeId);

    void onAdShow(String posId, String sspType, String codeId);
}
