// Stand-in for the maker's ad SDK default native show options.
package nativead;

public class DefaultAdRequestOptions implements AdRequestOptions {
}
