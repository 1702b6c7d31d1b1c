/*
 * Parameterized Robolectric test run once per binding class name. For each name it loads the class
 * from app.ui.binding by reflection and calls its static inflate with an inflater that carries the
 * app theme. It then checks that the root and every public instance field are non-null. Two
 * bindings get extra checks: RecommendItemBinding's title text, and the views of
 * ActivityVipBinding's stub once it is inflated.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivityVipBinding;
import app.ui.binding.PaymentOptionsBinding;
import app.ui.binding.RecommendItemBinding;
import com.straw.berry.video.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding inflates its layout under the app theme and finds every view it declares. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * The runner builds one test instance per list element through the constructor, and the name
     * pattern labels each run with its binding name, so a failure shows which layout broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> bindings() {
        // Any binding left out of this list is never checked. Each entry must be a simple class
        // name in app.ui.binding, or Class.forName throws and that run fails.
        return Arrays.asList("AboutActivityBinding", "DialogSuccessBinding", "DialogUnlockBinding",
                "DialogVipAgreeBinding", "DramaDetailActivityBinding", "FeedActivityBinding", "FragmentCateBinding",
                "FragmentHomeBinding", "MainActivityBinding", "RechargeActivityBinding", "RechargeAdItemBinding",
                "RechargeItemBinding", "RecommendItemBinding", "SearchActivityBinding", "SearchItemBinding",
                "SplashActivityBinding", "VipItemPayBinding", "ActivityVipBinding", "FragmentMeBinding",
                "FragmentPlayBinding", "ItemDramaBinding", "ItemChooseBinding", "DialogChooseBinding",
                "DialogAuthBinding", "DialogCustomerPhoneBinding", "DialogDramaInfoBinding", "ItemCommentBinding",
                "ItemAdTitleBinding", "ItemBannerBinding", "ItemPlayBinding");
    }

    private final String name;

    public BindingInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesAndBindsEveryView() throws Exception {
        // Wrapping the application context in AppTheme lets theme attributes used in the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The static inflate(LayoutInflater, ViewGroup, boolean) is invoked with a null receiver.
        // The null parent and false keep the root unattached. An exception thrown inside inflate
        // arrives wrapped in InvocationTargetException.
        Object binding = Class.forName("app.ui.binding." + name)
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, null, false);
        assertAllViews(binding);
        if (binding instanceof RecommendItemBinding) {
            // the row's own title, not the first item's
            TextView title = ((RecommendItemBinding) binding).title;
            // The title must hold the recommend string resolved from the same themed context used
            // for inflation.
            assertEquals(inflater.getContext().getString(R.string.recommend), title.getText().toString());
        }
        if (binding instanceof ActivityVipBinding) {
            // The stub's layout is not part of the parent's inflation, so its views are checked
            // separately by binding the view that inflate() returns.
            assertAllViews(PaymentOptionsBinding.bind(((ActivityVipBinding) binding).style2Stub.inflate()));
        }
    }

    /**
     * getFields yields public fields, inherited ones included. Static ones are skipped, and each
     * failure message is the field's name, so a missing view id is named in the report. The cast
     * throws ClassCastException for an object that is not a ViewBinding.
     */
    private static void assertAllViews(Object binding) throws IllegalAccessException {
        assertNotNull(((ViewBinding) binding).getRoot());
        for (Field f : binding.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) assertNotNull(f.getName(), f.get(binding));
        }
    }
}
