// Stand-in for the maker's ad SDK wrapper of a loaded CSJ ad and its request (t)id.
package app.core.ad;

public abstract class AdWrapper<T> {
    public final T ad;
    public String requestId = "";
    public String tid;

    public AdWrapper(T ad) {
        this.ad = ad;
    }

    public abstract String getRequestId();
}
