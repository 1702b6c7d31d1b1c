// Stand-in for the maker's ad SDK load parameters (none are used here).
package api;

public class AdLoadParams {
}
