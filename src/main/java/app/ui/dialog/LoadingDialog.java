/*
 * Loading dialog that shows an animated APNG and an optional text label, with no background dim
 * and a wrap-content size. The text must be given through setText before the view is created:
 * onViewCreated reads loadingText once to show or hide the label and then starts the animation. A
 * later setText call only stores the text and does not change a dialog already showing.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.aac.loading.ILoadingDialog;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lib.widget.dialog.BaseDialog;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.pelrolia.ev.R;

public class LoadingDialog extends BaseDialog implements ILoadingDialog {

    public ImageView loadingImage;
    public TextView loadingLabel;
    public String loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Does nothing until onViewCreated has bound loadingImage; each call decodes the raw resource
     * into a new drawable that replaces the previous one.
     */
    public final void startLoadingAnimation() {
        if (loadingImage == null) return;
        ResourceStreamLoader source = new ResourceStreamLoader(getContext(), R.raw.apng_loading);
        FrameAnimationDrawable<APNGDecoder> drawable = new APNGDrawable(source);
        loadingImage.setImageDrawable(drawable);
        drawable.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_loding, null);
    }

    @Override
    public void onViewCreated(BaseDialog dialog, View rootView) {
        loadingImage = rootView.findViewById(R.id.loading_icon);
        loadingLabel = rootView.findViewById(R.id.loading_desc);
        // set label
        if (TextUtils.isEmpty(loadingText)) {
            loadingLabel.setVisibility(View.GONE);
        } else {
            loadingLabel.setVisibility(View.VISIBLE);
            loadingLabel.setText(loadingText);
        }
        // start animation
        startLoadingAnimation();
    }

    @Override
    public float getWindowDimAmount() {
        // Zero leaves the content behind the dialog undimmed.
        return 0f;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setText(String text) {
        loadingText = text;
    }
}
