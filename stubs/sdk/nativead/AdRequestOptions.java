// Stand-in for the maker's ad SDK native show options.
package nativead;

public interface AdRequestOptions {
}
