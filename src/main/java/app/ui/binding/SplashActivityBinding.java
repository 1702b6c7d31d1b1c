/*
 * Inflates the activity_splash layout, or wraps an existing tree, and resolves its two required
 * children, a text view and a shaped image, into final fields. Both inflate overloads end in bind.
 * bind stops at the first missing id, throws with that id's resource name, and otherwise casts the
 * root to ConstraintLayout for the private constructor.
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

/**
 * ViewBinding for {@code R.layout.activity_splash}.
 */
public final class SplashActivityBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final TextView appName;
    @NonNull public final ShapeableImageView icon;

    private SplashActivityBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView appName,
            @NonNull ShapeableImageView icon) {

        this.root = root;
        this.appName = appName;
        this.icon = icon;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies the root's layout params during inflation, and addView attaches the
     * root afterward. For that reason parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static SplashActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * app_name is read from the app's R class and icon from an R class in another package. If
     * app_name is missing, icon is never searched and the message names app_name.
     */
    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }
            id = com.kwad.sdk.R.id.icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Reached only when both children exist; a root that is not a ConstraintLayout throws
            // ClassCastException at this cast.
            return new SplashActivityBinding(
                    (ConstraintLayout) rootView,
                    appName, icon
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
