// Stand-in for the maker's ad SDK custom view binder (opaque here).
package api;

public class CustomViewBinder {
}
