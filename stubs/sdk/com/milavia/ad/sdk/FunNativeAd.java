// Stand-in for the maker's ad SDK native ad type (only its interaction types are used).
package com.milavia.ad.sdk;

public interface FunNativeAd {
    enum InteractionType { TYPE_DOWNLOAD, TYPE_DIAL, TYPE_BROWSER }
}
