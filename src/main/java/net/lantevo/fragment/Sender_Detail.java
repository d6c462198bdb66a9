/*
 * Shows one sender by reusing the channel_row layout: onCreateView inflates it, posts the
 * id_sender argument to DETAIL_SENDER through SatelliteService and returns the still empty view at
 * once, and the callback fills it in later.
 */
package net.lantevo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import net.desi24.tamilsatfrommalaysia.R;
import net.lantevo.service.ConstantService;
import net.lantevo.service.SatelliteService;
import net.lantevo.service.SatelliteUtils;

/** Page 7: the name and image of the sender given as id_sender. */
public class Sender_Detail extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.channel_row, container, false);

		// Needs arguments holding id_sender, as MainActivity.GoTo supplies; getArguments is read
		// without a null check.
		SatelliteService.getInstance(getActivity()).Execute(ConstantService.DETAIL_SENDER,
				new RequestParams("id_sender", getArguments().getString("id_sender")),
				(success, response) -> {
					// On failure the row stays blank; optString gives an empty string for a
					// missing key.
					if (success) {
						((TextView) rootView.findViewById(R.id.channel_name))
								.setText(response.optString("name_sender"));
						SatelliteUtils.setImageFromURL(
								rootView.findViewById(R.id.channel_image),
								response.optString("image_sender"), getActivity());
					}
				});

		return rootView;
	}
}
