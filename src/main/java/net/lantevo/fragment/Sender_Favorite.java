/*
 * Shows the user's favourite senders as a list that is rebuilt on every resume. LoadData reads the
 * stored favourite sender ids from SatelliteService and posts them to the favourite endpoint.
 * getChannelsFrom turns the reply into Channel objects, which Channels_Adapter binds to the
 * ListView. Tapping a row hands that channel's id to MainActivity.GoTo. The Channels field is
 * shared by the response callback, which fills it, and the click listener, which reads it by row
 * position.
 */
package net.lantevo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.desi24.tamilsatfrommalaysia.R;
import net.object.Channel;
import net.lantevo.MainActivity;
import net.lantevo.adapter.Channels_Adapter;
import net.lantevo.service.ConstantService;
import net.lantevo.service.SatelliteService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sender_Favorite extends Fragment {
	private ListView Sender_ListView;
	private SatelliteService service;
	/**
	 * Created on the first GetInstance call and returned by every later call.
	 */
	private static Sender_Favorite Instance;
	/**
	 * Must be the same list the adapter was built from, so that a row position indexes the
	 * matching Channel.
	 */
	private List<Channel> Channels;
	private Channels_Adapter adapter;

	public static Sender_Favorite GetInstance() {
		if (Instance == null) {
			Instance = new Sender_Favorite();
		}

		return Instance;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(
				R.layout.sender_favorite_fragment, container, false);

		service = SatelliteService.getInstance(getActivity());

		Sender_ListView = rootView
				.findViewById(R.id.sender_favorite_listview);
		// Row positions map straight onto Channels because the adapter wraps that list.
		Sender_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Passes the tapped channel's id to MainActivity.GoTo, together with the
				// SENDER_FAVORITE origin.
				Channel selectedChannel = Channels.get(position);
				((MainActivity) getActivity()).GoTo(7, MainActivity.FRAGMENT_ARG.SENDER_FAVORITE,
						selectedChannel.getID());
			}

		});

		return rootView;
	}

	/**
	 * Sends no request when no favourite senders are stored, and empties the list. Any exception is
	 * printed and swallowed.
	 */
	public void LoadData() {
		try {
			service = SatelliteService.getInstance(getActivity());

			// All favourite sender ids come back as one string, which is sent unchanged as the
			// id_sender parameter.
			String param = service
					.GetFavorite_String(SatelliteService.FAVORITE_TYPE.Sender);

			// A whitespace-only string counts as having no favourites, so no request is made.
			if (!param.trim().isEmpty()) {
				RequestParams params = new RequestParams();
				params.put("id_sender", param);

				service.Execute(ConstantService.FAVORITE, params,
						new SatelliteService.OnJSONResponseCallback() {
							@Override
							public void onJSONResponse(boolean success,
									JSONObject response) {
								// The reply may arrive after the fragment has been detached;
								// getActivity is then null, so the callback stops before touching
								// any context or view.
								if (getActivity() == null) return;
								if (success) {
									// A malformed reply yields an empty or partial list rather
									// than an exception.
									Channels = getChannelsFrom(response);

									adapter = new Channels_Adapter(
											getActivity().getApplicationContext(),
											R.id.sender_favorite_listview, Channels);
									Sender_ListView.setAdapter(adapter);
								} else {
									Toast.makeText(
											getActivity()
													.getApplicationContext(),
											"getting data failure",
											Toast.LENGTH_SHORT).show();
								}
							}

						});
			} else {
				// Clearing the adapter empties the list once the last favourite has been removed.
				Sender_ListView.setAdapter(null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each element of the "fa" array needs id_sender, name_sender and image_sender, and the kind
	 * is set to empty. On a JSONException the channels parsed so far are returned; for example, if
	 * the third element lacks name_sender, only the first two are returned.
	 */
	protected List<Channel> getChannelsFrom(final JSONObject response) {
		List<Channel> channels = new ArrayList<Channel>();

		try {
			JSONArray channelObjects = response.getJSONArray("fa");

			for (int i = 0; i < channelObjects.length(); i++) {
				Channel channel = new Channel();
				JSONObject channelObject = channelObjects.getJSONObject(i);

				channel.setID(channelObject.getString("id_sender"));
				channel.setName(channelObject.getString("name_sender"));
				channel.setKind("");
				channel.setImage_URL(channelObject.getString("image_sender"));
				channels.add(channel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return channels;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume picks up favourites changed while the fragment was hidden.
		LoadData();
	}

}
