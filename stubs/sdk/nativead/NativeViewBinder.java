// Stand-in for the maker's ad SDK self-render binder: the app's native view and its click and creative views.
package nativead;

import android.view.View;
import android.view.ViewGroup;

import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunNativeView;
import com.milavia.ad.sdk.a_2;

import java.util.List;

public abstract class NativeViewBinder extends a_2 {
    private FunNativeView nativeView;

    public NativeViewBinder(FunNativeAd2 ad) {
        super(ad);
    }

    public abstract List<View> getClickViews();

    public abstract List<View> getCreativeViews();

    public void setNativeView(FunNativeView nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public ViewGroup a() {
        return nativeView;
    }
}
