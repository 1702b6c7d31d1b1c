// Stand-in for the maker's ad SDK native ad holder (opaque here).
package core;

public class NativeAdHolder {
}
