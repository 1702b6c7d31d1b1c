/*
 * Wraps the unlock dialog layout, which has three options: an ad row, a coin row with its own
 * group and divider, and a VIP card. It also holds a check box, a close icon and a title. Both
 * inflate overloads load the layout and pass its root to bind. bind resolves all nineteen children
 * in a fixed order and builds the object only when every one is found. Otherwise it reports the
 * first id that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.straw.berry.video.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adBg;

  @NonNull
  public final MaterialButton adBtn;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View coinBg;

  @NonNull
  public final MaterialButton coinBtn;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final View coinDivider;

  @NonNull
  public final Group coinGroup;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipCard;

  @NonNull
  public final TextView vipCenter;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipPay;

  private DialogUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull View adBg,
      @NonNull MaterialButton adBtn, @NonNull TextView adDesc, @NonNull ImageView adIcon,
      @NonNull TextView adTitle, @NonNull CheckBox checkBox, @NonNull ImageView close,
      @NonNull View coinBg, @NonNull MaterialButton coinBtn, @NonNull TextView coinDesc,
      @NonNull View coinDivider, @NonNull Group coinGroup, @NonNull ImageView coinIcon,
      @NonNull TextView coinTitle, @NonNull TextView title, @NonNull ImageView vipCard,
      @NonNull TextView vipCenter, @NonNull TextView vipDesc, @NonNull ImageView vipIcon,
      @NonNull TextView vipPay) {
    this.rootView = rootView;
    this.adBg = adBg;
    this.adBtn = adBtn;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.checkBox = checkBox;
    this.close = close;
    this.coinBg = coinBg;
    this.coinBtn = coinBtn;
    this.coinDesc = coinDesc;
    this.coinDivider = coinDivider;
    this.coinGroup = coinGroup;
    this.coinIcon = coinIcon;
    this.coinTitle = coinTitle;
    this.title = title;
    this.vipCard = vipCard;
    this.vipCenter = vipCenter;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
    this.vipPay = vipPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so the returned view is always the layout
    // root and not the parent; that root is what bind casts. When attachToParent is true the root
    // is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in the order of the constructor parameters, and each one stops the block
      // at the first null, so later children are never searched once one is missing.
      id = R.id.ad_bg;
      View adBg = ViewBindings.findChildViewById(rootView, id);
      if (adBg == null) {
        break missingId;
      }

      id = R.id.ad_btn;
      MaterialButton adBtn = ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin_bg;
      View coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.coin_btn;
      MaterialButton coinBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinBtn == null) {
        break missingId;
      }

      id = R.id.coin_desc;
      TextView coinDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.coin_divider;
      View coinDivider = ViewBindings.findChildViewById(rootView, id);
      if (coinDivider == null) {
        break missingId;
      }

      id = R.id.coin_group;
      // The found view must really be a Group; a view of another type under this id would fail
      // with a ClassCastException at this assignment, not with the missing-view error.
      Group coinGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinGroup == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coin_title;
      TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      // This title id comes from a different R class than the other ids and the layout.
      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ImageView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_center;
      TextView vipCenter = ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      TextView vipPay = ViewBindings.findChildViewById(rootView, id);
      if (vipPay == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, because several neighboring
      // parameters share a type, such as the TextViews adDesc and adTitle; a swap would still
      // compile but would bind the wrong fields.
      return new DialogUnlockBinding((ConstraintLayout) rootView, adBg, adBtn, adDesc, adIcon,
          adTitle, checkBox, close, coinBg, coinBtn, coinDesc, coinDivider, coinGroup, coinIcon,
          coinTitle, title, vipCard, vipCenter, vipDesc, vipIcon, vipPay);
    }
    // Reached only through a break, where id still holds the failing lookup; if everything up to
    // coin_desc is found and coin_divider is absent, for example, the message names coin_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
