/*
 * Binds the activity_vip layout. inflate loads the layout and passes its root to bind. bind looks
 * up sixteen child views by id and builds the binding, or throws an exception that names the first
 * id it cannot find. The lookups run in a fixed order, so if several views are missing, the error
 * names the earliest one in that order. The root view must be a LinearLayout, because bind casts
 * it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * Holds the activity_vip views; every field is non-null once bind returns.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alipay;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View back;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View findAccount;

  @NonNull
  public final View info;

  @NonNull
  public final TextView oneSku;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView payBtnBadge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub style2Stub;

  @NonNull
  public final View vipBadge;

  @NonNull
  public final View wechat;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked for null.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull View alipay, @NonNull TextView appName,
      @NonNull ImageView avatar, @NonNull View back, @NonNull CheckBox checkbox,
      @NonNull RecyclerView commentsRecyclerView, @NonNull TextView date,
      @NonNull View findAccount, @NonNull View info, @NonNull TextView oneSku,
      @NonNull TextView payBtn, @NonNull TextView payBtnBadge, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub style2Stub, @NonNull View vipBadge, @NonNull View wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.appName = appName;
    this.avatar = avatar;
    this.back = back;
    this.checkbox = checkbox;
    this.commentsRecyclerView = commentsRecyclerView;
    this.date = date;
    this.findAccount = findAccount;
    this.info = info;
    this.oneSku = oneSku;
    this.payBtn = payBtn;
    this.payBtnBadge = payBtnBadge;
    this.recyclerView = recyclerView;
    this.style2Stub = style2Stub;
    this.vipBadge = vipBadge;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to hand to setContentView or to return from onCreateView.
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params in the layout's root tag are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself, never the parent.
    // An attachToParent of true therefore needs a non-null parent, which then gets the root added.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Falling out of this labeled block only happens through a break, and id then holds the view
    // that was not found.
    missingId: {
      id = R.id.alipay;
      // The search looks below rootView for the id. The result is cast to the type of the local
      // variable, so a view of another class throws ClassCastException here rather than being
      // skipped.
      View alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // R.id values are shared by every layout in the module, so this lookup relies on the search
      // staying inside this root.
      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.find_account;
      View findAccount = ViewBindings.findChildViewById(rootView, id);
      if (findAccount == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.one_sku;
      TextView oneSku = ViewBindings.findChildViewById(rootView, id);
      if (oneSku == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn_badge;
      TextView payBtnBadge = ViewBindings.findChildViewById(rootView, id);
      if (payBtnBadge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.style2_stub;
      // After the stub is inflated, it is removed from the hierarchy. This field still points to
      // the detached stub, not to the layout that replaced it.
      ViewStub style2Stub = ViewBindings.findChildViewById(rootView, id);
      if (style2Stub == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.wechat;
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The cast requires the layout's root tag to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityVipBinding((LinearLayout) rootView, alipay, appName, avatar, back,
          checkbox, commentsRecyclerView, date, findAccount, info, oneSku, payBtn, payBtnBadge,
          recyclerView, style2Stub, vipBadge, wechat);
    }
    // getResourceName returns the full package:type/entry name, so a missing wechat view gives a
    // message ending in ":id/wechat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
