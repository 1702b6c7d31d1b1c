// Stand-in for the maker's ad SDK load callback: told when a loader's load ends.
package core;

public interface AdLoadCallback {
    void onAdLoaded(Object ad, Object context);

    void onError(int code, String message);
}
