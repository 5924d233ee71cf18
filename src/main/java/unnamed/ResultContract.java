/*
 * Activity result contract built from two methods. createIntent forwards an Intent given as input,
 * or otherwise builds a GET_CONTENT request for any openable image. parseResult returns the data
 * Uri only for a successful result. Both switch on mode, but with only a default branch every mode
 * behaves the same.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Activity result contracts by mode. Mode 0 picks an image and returns its Uri (null when
 * cancelled).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final byte mode;

    public ResultContract(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (mode) {
            default:
                // A caller's own picker intent (the icon-pack chooser) is started as it is.
                if (input instanceof Intent) {
                    return (Intent) input;
                }
                // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (mode) {
            default: {
                // -1 is Activity.RESULT_OK; a cancel (0) or a missing intent yields null.
                Uri uri = intent == null || resultCode != -1 ? null : intent.getData();
                return uri;
            }
        }
    }
}
