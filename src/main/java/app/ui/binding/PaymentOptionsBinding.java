/*
 * Wraps an already inflated view tree and resolves eleven required children by id into final
 * fields, so callers reach each view without repeated findViewById calls. An instance can only
 * come from bind, because the constructor is private. bind searches the ids in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. Only when every
 * lookup succeeds does it cast the root to ConstraintLayout and build the instance, and getRoot
 * hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * ViewBinding for the payment options views (Alipay / WeChat labels, card icon, coupon check
 * and the countdown text fields).
 */
public final class PaymentOptionsBinding implements ViewBinding {
    /**
     * Held with the ConstraintLayout type so getRoot can return a narrower type than the plain
     * View that ViewBinding declares.
     */
    @NonNull private final ConstraintLayout root;
    @NonNull public final TextView alipayText;
    @NonNull public final ImageView cardIcon;
    @NonNull public final CheckBox couponCheck;
    @NonNull public final TextView dText;
    @NonNull public final TextView dhText;
    @NonNull public final TextView hText;
    @NonNull public final TextView hmText;
    @NonNull public final TextView mText;
    @NonNull public final TextView msText;
    @NonNull public final TextView sText;
    @NonNull public final TextView wechatText;

    /**
     * Private, so every instance comes from bind after each argument has passed its null check;
     * the constructor stores the references without further checks.
     */
    private PaymentOptionsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView alipayText,
            @NonNull ImageView cardIcon,
            @NonNull CheckBox couponCheck,
            @NonNull TextView dText,
            @NonNull TextView dhText,
            @NonNull TextView hText,
            @NonNull TextView hmText,
            @NonNull TextView mText,
            @NonNull TextView msText,
            @NonNull TextView sText,
            @NonNull TextView wechatText) {

        this.root = root;
        this.alipayText = alipayText;
        this.cardIcon = cardIcon;
        this.couponCheck = couponCheck;
        this.dText = dText;
        this.dhText = dhText;
        this.hText = hText;
        this.hmText = hmText;
        this.mText = mText;
        this.msText = msText;
        this.sText = sText;
        this.wechatText = wechatText;
    }

    /**
     * findChildViewById returns null when no view under rootView carries the id, and that null
     * sends control to the error path. Its generic result is assigned straight to the declared
     * type, so a view of another class throws ClassCastException instead. Example: if alipay2 is
     * found but card2 is not, card2 is the id at the break, coupon_check and later ids are never
     * searched, and the message names card2.
     */
    @NonNull
    public static PaymentOptionsBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        // Any break leaves this block at once and skips the constructor call, so the block stands
        // in for a flag or nested ifs.
        missingId:
        {
            id = R.id.alipay2;
            TextView alipayText = ViewBindings.findChildViewById(rootView, id);
            if (alipayText == null) {
                break missingId;
            }
            id = R.id.card2;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.coupon_check;
            CheckBox couponCheck = ViewBindings.findChildViewById(rootView, id);
            if (couponCheck == null) {
                break missingId;
            }
            id = R.id.d;
            TextView dText = ViewBindings.findChildViewById(rootView, id);
            if (dText == null) {
                break missingId;
            }
            id = R.id.dh;
            TextView dhText = ViewBindings.findChildViewById(rootView, id);
            if (dhText == null) {
                break missingId;
            }
            id = R.id.h;
            TextView hText = ViewBindings.findChildViewById(rootView, id);
            if (hText == null) {
                break missingId;
            }
            id = R.id.hm;
            TextView hmText = ViewBindings.findChildViewById(rootView, id);
            if (hmText == null) {
                break missingId;
            }
            id = R.id.m;
            TextView mText = ViewBindings.findChildViewById(rootView, id);
            if (mText == null) {
                break missingId;
            }
            id = R.id.ms;
            TextView msText = ViewBindings.findChildViewById(rootView, id);
            if (msText == null) {
                break missingId;
            }
            id = R.id.s;
            TextView sText = ViewBindings.findChildViewById(rootView, id);
            if (sText == null) {
                break missingId;
            }
            id = R.id.wechat2;
            TextView wechatText = ViewBindings.findChildViewById(rootView, id);
            if (wechatText == null) {
                break missingId;
            }

            // The root cast runs only after all eleven lookups pass, so a root that is not a
            // ConstraintLayout throws ClassCastException even when every child exists.
            return new PaymentOptionsBinding(
                    (ConstraintLayout) rootView,
                    alipayText, cardIcon, couponCheck,
                    dText, dhText, hText, hmText, mText, msText, sText, wechatText
            );
        }
        // The id is turned into its package:type/entry name so the message tells which view is
        // absent rather than showing a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
