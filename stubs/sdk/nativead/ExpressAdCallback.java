// Stand-in for the maker's ad SDK express-ad binder: the container the express view goes into.
package nativead;

import android.view.ViewGroup;

import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.a_2;

public class ExpressAdCallback extends a_2 {
    private ViewGroup container;

    public ExpressAdCallback(FunNativeAd2 ad) {
        super(ad);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public ViewGroup a() {
        return container;
    }
}
