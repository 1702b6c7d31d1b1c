// Stand-in for the maker's ad SDK native ad source (opaque here).
package core;

public class NativeAdSource {
}
