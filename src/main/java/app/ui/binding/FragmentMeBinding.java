/*
 * Binds the fragment_me layout, whose root is a ScrollView. inflate loads the layout and passes
 * the root to bind. bind looks up eleven child views by id, in a fixed order, and builds the
 * binding from them. If any lookup fails, it throws with the first missing id instead. A fragment
 * would normally call the three-argument inflate with its container and false, then return
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * Holds the fragment_me views; every field is non-null once bind returns.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View about;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View contact;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView name;

  @NonNull
  public final View unregister;

  @NonNull
  public final View vipBadge;

  @NonNull
  public final View vipCard;

  @NonNull
  public final TextView vipPay;

  /**
   * Private: bind is the only caller, and it has already checked each of the eleven views for
   * null.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull View about, @NonNull FrameLayout adView,
      @NonNull ImageView avatar, @NonNull View contact, @NonNull TextView date,
      @NonNull TextView gold, @NonNull TextView name, @NonNull View unregister,
      @NonNull View vipBadge, @NonNull View vipCard, @NonNull TextView vipPay) {
    this.rootView = rootView;
    this.about = about;
    this.adView = adView;
    this.avatar = avatar;
    this.contact = contact;
    this.date = date;
    this.gold = gold;
    this.name = name;
    this.unregister = unregister;
    this.vipBadge = vipBadge;
    this.vipCard = vipCard;
    this.vipPay = vipPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, which a fragment returns from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the root tag are ignored, so this overload suits cases
    // where the caller sizes the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then optionally added. Asking to attach with a null
    // parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // A break from this labeled block means the lookup whose id is held in id returned null.
    missingId: {
      id = R.id.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // ad_view must be a FrameLayout; a view of any other class throws ClassCastException on
      // assignment.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      // Lookups run from about to vipPay, so if both name and vipPay are missing, the error
      // reports name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unregister;
      View unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vip_card;
      View vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      TextView vipPay = ViewBindings.findChildViewById(rootView, id);
      if (vipPay == null) {
        break missingId;
      }

      // Reached only once all eleven views are found. The cast requires the root to be a
      // ScrollView.
      return new FragmentMeBinding((ScrollView) rootView, about, adView, avatar, contact, date,
          gold, name, unregister, vipBadge, vipCard, vipPay);
    }
    // getResourceName returns the package:type/entry form, so a missing gold view gives a message
    // ending in ":id/gold".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
