/*
 * Lets callers launch an intent for a result and fetch the host Activity, which may be null.
 */
package app.host;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityProvider {

    void startActivityForResult(@NonNull Intent intent, int requestCode);

    @Nullable
    Activity getActivity();
}
