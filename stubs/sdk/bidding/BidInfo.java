// Stand-in for the maker's ad SDK bidding info (no bidding here).
package bidding;

public class BidInfo {
}
