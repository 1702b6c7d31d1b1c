/*
 * Inflates the activity_recharge layout, or wraps a tree the caller already has, and resolves
 * sixteen required children into final fields for the activity to use. Both inflate overloads end
 * in bind, which searches the ids in a fixed order and throws on the first missing one. Only then
 * does it cast the root to ConstraintLayout and build the instance through the private
 * constructor. Most ids come from the app's own R class, while the checkbox, info, title and top
 * ids come from an R class in another package; all of them are looked up the same way under
 * rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.straw.berry.video.R;

/**
 * ViewBinding for {@code R.layout.activity_recharge}.
 */
public final class RechargeActivityBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final TextView alipayText;
    @NonNull public final TextView appNameText;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final ImageView backImage;
    @NonNull public final CheckBox checkBox;
    /**
     * Typed as plain View, so any widget that carries the info id satisfies the lookup.
     */
    @NonNull public final View infoView;
    @NonNull public final MaterialButton payButton;
    /**
     * A ConstraintLayout Barrier takes its position from the views it references in the layout; it
     * is held here like any other child, and bind requires it to be present.
     */
    @NonNull public final Barrier payTypeBarrier;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView topImage;
    @NonNull public final ImageView vipBadge;
    @NonNull public final TextView vipDescText;
    @NonNull public final TextView wechatText;
    @NonNull public final TextView coinBalance;
    @NonNull public final TextView tvCurVip;

    /**
     * Private; bind is the only caller, and it passes only references it has already null-checked.
     */
    private RechargeActivityBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView alipayText,
            @NonNull TextView appNameText,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView backImage,
            @NonNull CheckBox checkBox,
            @NonNull View infoView,
            @NonNull MaterialButton payButton,
            @NonNull Barrier payTypeBarrier,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull ImageView topImage,
            @NonNull ImageView vipBadge,
            @NonNull TextView vipDescText,
            @NonNull TextView wechatText,
            @NonNull TextView coinBalance,
            @NonNull TextView tvCurVip) {

        this.root = root;
        this.alipayText = alipayText;
        this.appNameText = appNameText;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.checkBox = checkBox;
        this.infoView = infoView;
        this.payButton = payButton;
        this.payTypeBarrier = payTypeBarrier;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.topImage = topImage;
        this.vipBadge = vipBadge;
        this.vipDescText = vipDescText;
        this.wechatText = wechatText;
        this.coinBalance = coinBalance;
        this.tvCurVip = tvCurVip;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root's own layout_ attributes in the
     * XML have no container to turn them into layout params.
     */
    @NonNull
    public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then calls addView itself. The parent is still used to
     * build layout params for the root, and bind always receives the inflated root rather than the
     * parent that inflate returns when it attaches. parent must be non-null whenever
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static RechargeActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if alipay, app_name and their successors up to back are found but avatar is
     * missing, the lookups stop at avatar and later ids such as pay_btn are never searched. The
     * message then names avatar. A view that is found but has the wrong class throws
     * ClassCastException at its assignment instead of reaching the error path.
     */
    @NonNull
    public static RechargeActivityBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.alipay;
            TextView alipayText = ViewBindings.findChildViewById(rootView, id);
            if (alipayText == null) {
                break missingId;
            }
            id = R.id.app_name;
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }
            id = R.id.avatar;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            // This id and the info, title and top ids are read from a different R class than the
            // other lookups; the search itself works the same way.
            id = com.kwad.sdk.R.id.checkbox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = com.kwad.sdk.R.id.info;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.pay_btn;
            MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.pay_type_barrier;
            Barrier payTypeBarrier = ViewBindings.findChildViewById(rootView, id);
            if (payTypeBarrier == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = com.kwad.sdk.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.kwad.sdk.R.id.top;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }
            id = R.id.vip_badge;
            ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
            if (vipBadge == null) {
                break missingId;
            }
            id = R.id.vip_desc;
            TextView vipDescText = ViewBindings.findChildViewById(rootView, id);
            if (vipDescText == null) {
                break missingId;
            }
            id = R.id.wechat;
            TextView wechatText = ViewBindings.findChildViewById(rootView, id);
            if (wechatText == null) {
                break missingId;
            }
            id = R.id.coin_balance;
            TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
            if (coinBalance == null) {
                break missingId;
            }
            id = R.id.tv_cur_vip;
            TextView tvCurVip = ViewBindings.findChildViewById(rootView, id);
            if (tvCurVip == null) {
                break missingId;
            }

            // The root is cast only after all sixteen children are found, so a root of another
            // type throws ClassCastException even when every id resolves.
            return new RechargeActivityBinding(
                    (ConstraintLayout) rootView,
                    alipayText, appNameText, avatarImage, backImage, checkBox,
                    infoView, payButton, payTypeBarrier, recyclerView,
                    titleText, topImage, vipBadge, vipDescText, wechatText, coinBalance, tvCurVip
            );
        }
        // The failing id becomes its full resource name, so the NullPointerException says which
        // view was absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
