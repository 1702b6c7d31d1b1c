// Stand-in for the maker's ad SDK show slot.
package slot;

public class AdSlot {
}
