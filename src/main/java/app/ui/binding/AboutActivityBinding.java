/*
 * Wraps the about screen's inflated layout in typed, non-null fields for its app name, version,
 * logo, privacy and user agreement texts, and its title bar. Callers either inflate the layout
 * here, which ends in bind, or hand bind a root inflated elsewhere. bind returns a complete
 * binding or throws, so no field is ever left null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.straw.berry.video.R;
import com.tools.app.view.TitleBar;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userAgreement;

  private AboutActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull ShapeableImageView logo, @NonNull TextView privacy,
      @NonNull TitleBar titleBar, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.logo = logo;
    this.privacy = privacy;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params for
    // that parent while still returning the layout's own root, which bind needs. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each failed lookup sets id and breaks out of this labeled block to the throw below. For
    // example, with app_name and app_version present but logo absent, id ends as R.id.logo.
    missingId: {
      TextView appName = ViewBindings.findChildViewById(rootView, R.id.app_name);
      if (appName == null) {
        id = R.id.app_name;
        break missingId;
      }

      TextView appVersion = ViewBindings.findChildViewById(rootView, R.id.app_version);
      if (appVersion == null) {
        id = R.id.app_version;
        break missingId;
      }

      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      TextView privacy = ViewBindings.findChildViewById(rootView, R.id.privacy);
      if (privacy == null) {
        id = R.id.privacy;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      TextView userAgreement = ViewBindings.findChildViewById(rootView, R.id.user_agreement);
      if (userAgreement == null) {
        id = R.id.user_agreement;
        break missingId;
      }

      // Reached only when all six children were found; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new AboutActivityBinding((ConstraintLayout) rootView, appName, appVersion, logo,
          privacy, titleBar, userAgreement);
    }
    // The numeric id is turned into its package:type/entry resource name so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
