/*
 * Shows a dialog in which the user crops the image at a given Uri to a fixed square, then on Set
 * writes the crop as a PNG and reports the new file's Uri to a CropActionListener. create stores
 * the source Uri and withListener sets the callback. onCreateDialog binds the CropImageView,
 * configures it and loads the image in the background. The Set handler saves into the app's
 * private "covers" directory under a random 32-character name from RandomString.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import timber.log.Timber;

public class CropViewFragment extends RxDialogFragment implements Injectable {

	/*
	 * BEANS
	 */
	private Uri selectedUri;
	private CropActionListener listener;

	/*
	 * VIEWS
	 */
	@Bind(value = R.id.fragment_crop_cropper) protected CropImageView cropView;

    @Override
    public void injectAppComponent(AppComponent component) {
        component.inject(this);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getDropTaskApplication();
        injectAppComponent(DropTaskApp.getAppComponent());
    }

	@SuppressLint("DefaultLocale")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View dialogView = View.inflate(getContext(), R.layout.fragment_crop, null);

		AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog).setView(dialogView)
		  .create();
		dialog.setCanceledOnTouchOutside(true);

		ButterKnife.bind(this, dialogView);
		// Nothing is written when no listener is set; if opening, compressing or closing the file
		// throws, the error is logged and the listener is not called.
		dialog.setButton(Dialog.BUTTON_POSITIVE, "Set", (dialogInterface, which) -> {
            if (listener != null) {
                // Save the cropped image as a PNG in the app's private "covers" directory
                File directory = new ContextWrapper(getActivity().getApplicationContext()).getDir("covers", Context.MODE_PRIVATE);
                if (!directory.exists()) directory.mkdir();
                File coverSaveFile = new File(directory, randomPngName());
                // This local selectedUri names the new saved file, not the source image held in
                // the field of the same name.
                Uri selectedUri = Uri.fromFile(coverSaveFile);

                try {
                    FileOutputStream fos = new FileOutputStream(coverSaveFile);
                    try {
                        // The crop is requested at 900 by 900 pixels, matching the square ratio;
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        Bitmap croppedImage = cropView.getCroppedImage(900, 900);
                        croppedImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } finally {
                        fos.close();
                    }
                } catch (Exception e) {
                    Timber.e(e, "ERROR");
                    return;
                }
                listener.onFileCropped(selectedUri);
            }
        });

		// The 1:1 ratio is fixed so the crop window stays square; setImageUriAsync loads the
		// source without blocking dialog creation.
		cropView.setAspectRatio(1,1);
		cropView.setFixedAspectRatio(true);
		cropView.setImageUriAsync(selectedUri);
		cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
		cropView.setShowProgressBar(false);

		return dialog;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	public CropViewFragment withListener(CropActionListener listener) {
		this.listener = listener;
		return this;
	}

	/*
	 * PRIVATE CALLS
	 */

	DropTaskApp getDropTaskApplication() {
		return (DropTaskApp) getActivity().getApplication();
	}

	private String randomPngName() {
		return "cover_" + new RandomString(32).nextString() + ".png";
	}

	/*
	 * STATIC
	 */

	public static CropViewFragment create(Uri selectedUri) {
		CropViewFragment fragment = new CropViewFragment();
		fragment.selectedUri = selectedUri;

		return fragment;
	}

	public interface CropActionListener {
		void onFileCropped(Uri processedUri);
	}

	/**
	 * Builds strings of a set length from the 36 symbols 0-9 and a-z, so a 32-character name has
	 * 36^32 possible values; the Random is seeded from the current time.
	 */
	static class RandomString {
		private static final char[] symbols;

		static {
			StringBuilder tmp = new StringBuilder();
			for (char ch = '0'; ch <= '9'; ++ch)
				tmp.append(ch);
			for (char ch = 'a'; ch <= 'z'; ++ch)
				tmp.append(ch);
			symbols = tmp.toString().toCharArray();
		}

		private final Random   random = new Random(System.currentTimeMillis());

		private final char[] buf;


		public RandomString(int length) {
			if (length < 1)
				throw new IllegalArgumentException("length < 1: " + length);
			buf = new char[length];
		}

		public String nextString() {
			// Each call overwrites the shared buffer and returns a new String built from it, so
			// earlier results are not changed.
			for (int idx = 0; idx < buf.length; ++idx) buf[idx] = symbols[random.nextInt(symbols.length)];
			return new String(buf);
		}
	}
}
