/*
 * Binds a list of Channel objects to rows: the superclass inflates channel_row and writes each
 * channel's toString, its name, into channel_name, and getView then loads that channel's image URL
 * into channel_image.
 */
package net.lantevo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import net.desi24.tamilsatfrommalaysia.R;
import net.lantevo.service.SatelliteUtils;
import net.object.Channel;

/**
 * Shows each channel in a channel_row; the given id is not used.
 */
public class Channels_Adapter extends ArrayAdapter<Channel> {

	public Channels_Adapter(Context context, int id, List<Channel> channels) {
		super(context, R.layout.channel_row, R.id.channel_name, channels);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		SatelliteUtils.setImageFromURL(row.findViewById(R.id.channel_image),
				getItem(position).getImage_URL(), getContext());
		return row;
	}
}
