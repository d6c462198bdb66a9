package net.lantevo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import net.lantevo.fragment.Sender_Detail;
import net.lantevo.fragment.Sender_Favorite;

/** The start: shows the favourite senders, or the page GoTo asks for. */
public class MainActivity extends FragmentActivity {
	public enum FRAGMENT_ARG {
		SENDER_FAVORITE
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, Sender_Favorite.GetInstance()).commit();
	}

	/** Page 7 is the sender's page for id; back returns. */
	public void GoTo(int position, FRAGMENT_ARG from, String id) {
		if (position == 7) {
			Bundle args = new Bundle();
			args.putString("id_sender", id);
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
					Fragment.instantiate(this, Sender_Detail.class.getName(), args))
					.addToBackStack(from.name()).commit();
		}
	}
}
