/*
 * Downloads images on a shared pool of three threads and hands each bitmap back to the main thread
 * through a Handler. The url stored as the view's tag links a finished download to its view, so a
 * recycled view shows only the latest url it was given.
 */
package com.college.sarojininaidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the stub image at once, then the image from its url once it has been downloaded off the UI
 * thread. A view that was given another url meanwhile keeps that one.
 */
public class ImageLoaderProfile {

	/**
	 * Static, so all loaders share the same three threads; extra requests wait in the pool's
	 * queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler;

	public ImageLoaderProfile(Context context) {
		// Bound to the main looper, so the posted Runnable touches the ImageView on the UI thread.
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, int stubResId, final ImageView imageView) {
		imageView.setImageResource(stubResId);
		imageView.setTag(url);
		if (url == null || url.length() == 0) {
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("ImageLoaderProfile", url + ": " + e);
			return null;
		}
	}
}
