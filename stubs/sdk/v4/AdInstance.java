// Stand-in for the maker's ad SDK loaded-ad instance.
package v4;

public class AdInstance {
    public final String packageName;

    public AdInstance(String packageName) {
        this.packageName = packageName;
    }
}
