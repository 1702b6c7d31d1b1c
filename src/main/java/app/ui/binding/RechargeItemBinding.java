/*
 * Holds typed references to a recharge item's badge, coin, extra coin and price texts, found once
 * under a ConstraintLayout root. The item is either inflated against its parent and passed to
 * bind, or bind is called on an existing root. Either path yields all four views or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

public final class RechargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView coinExt;

  @NonNull
  public final TextView price;

  private RechargeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull TextView coin, @NonNull TextView coinExt, @NonNull TextView price) {
    this.rootView = rootView;
    this.badge = badge;
    this.coin = coin;
    this.coinExt = coinExt;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload. The inflater never attaches, so bind receives the layout
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Checks badge, coin, coin_ext and price in that order. For example, if only price is absent,
    // the first three are found and id becomes R.id.price.
    missingId: {
      TextView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }

      TextView coin = ViewBindings.findChildViewById(rootView, R.id.coin);
      if (coin == null) {
        id = R.id.coin;
        break missingId;
      }

      TextView coinExt = ViewBindings.findChildViewById(rootView, R.id.coin_ext);
      if (coinExt == null) {
        id = R.id.coin_ext;
        break missingId;
      }

      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }

      // The cast fails if the item's root is not a ConstraintLayout.
      return new RechargeItemBinding((ConstraintLayout) rootView, badge, coin, coinExt, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
