/*
 * Static helpers for detecting screen size, loading remote images and reading streams. Image paths
 * are relative and are appended to ConstantService.HOST_IMAGE. Short or null paths, and errors
 * thrown while the load is being set up, fall back to a built-in drawable.
 */
package net.lantevo.service;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.desi24.tamilsatfrommalaysia.R;

public class SatelliteUtils {

	public static boolean isTablet(final Context context) {
		// The masked size is compared with LARGE, so both large and xlarge screens count as
		// tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	public static void setImageFromURL(final ImageView image, final String url, final Context context){		
		// Paths shorter than five characters are treated as missing; for example, "a.png" loads
		// but "a.gif" does too, while "x.jp" gets the default image.
		if(url != null && url.length() >= 5){
			try{
				// The relative path is appended to HOST_IMAGE; for example, "img/s.png" becomes
				// HOST_IMAGE + "img/s.png".
				Picasso.with(context)
			    .load(ConstantService.HOST_IMAGE + url)
			    .into(image);
			}
			catch(Exception ex){
				ex.printStackTrace();
				setDefaultImage(image, context);
			}
		}
		else{
			setDefaultImage(image, context);
		}
	}
	
	private static void setDefaultImage(ImageView image, Context context){
		if (image == null) {
			image = new ImageView(context);			
		}
		
		image.setImageResource(R.drawable.ic_menu_home);		
	}
	
	// convert InputStream to String
	public static String GetStringFromInputStream(final InputStream inputStream) {

		BufferedReader bufferedReader = null;
		StringBuilder result = new StringBuilder();

		try {

			String line;
			bufferedReader = new BufferedReader(new InputStreamReader(
					inputStream));

			// Lines are joined without separators, so input "a\nb" returns "ab".
			while ((line = bufferedReader.readLine()) != null)
				result.append(line);

		} catch (IOException exc) {
			exc.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}

		return result.toString();
	}
}
