// Stand-in for the maker's ad SDK creative-metadata parser base.
package adinfo;

import config.SspConfig;

public abstract class BaseAdInfoParser {
    public final SspConfig.Pid pid;

    public BaseAdInfoParser(SspConfig.Pid pid) {
        this.pid = pid;
    }

    public abstract AdInfo parseAdInfo(Object ad);
}
