/*
 * Drives MainActivity under Robolectric while HTTP replies arrive from other threads; most tests
 * seed the Sender favourites, build the activity and use waitFor to sleep and idle the main looper
 * until a condition holds. Covered are listing, tapping into a sender and back, destroying before
 * a reply, emptied favourites on resume, an unknown id, parsing that stops at a malformed item and
 * the default image.
 */
package net.lantevo.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.desi24.tamilsatfrommalaysia.R;
import net.lantevo.MainActivity;
import net.lantevo.service.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** MainActivity runs against stubs/server.py. */
@RunWith(RobolectricTestRunner.class)
public class Sender_FavoriteTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private ActivityController<MainActivity> controller;

	private void setFavorites(String favorites) {
		// Writes under Sender, the FAVORITE_TYPE name that GetFavorite_String reads; commit is
		// synchronous, so the value exists before the activity starts.
		app.getSharedPreferences(ConstantService.SETTING_FILE, 0).edit().putString("Sender", favorites).commit();
	}

	private ListView start(String favorites) {
		setFavorites(favorites);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get().findViewById(R.id.sender_favorite_listview);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 50 ms, about 5 s: the real sleep lets HTTP threads answer and
		// idleFor runs what they post to the main thread.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(done.getAsBoolean());
	}

	private static String name(View row) {
		return ((TextView) row.findViewById(R.id.channel_name)).getText().toString();
	}

	@After
	public void destroy() {
		if (controller != null) {
			controller.destroy();
		}
	}

	@Test
	public void favoritesListedAndTapOpensSender() throws Exception {
		ListView list = start("1,2");
		// Waits for the second row's image too, so the list is fully bound before the click.
		waitFor(() -> list.getChildCount() == 2 && ((ImageView) list.getChildAt(1)
				.findViewById(R.id.channel_image)).getDrawable() != null);
		assertEquals("Red", name(list.getChildAt(0)));
		assertEquals("Green", name(list.getChildAt(1)));

		list.performItemClick(list.getChildAt(1), 1, 1);
		MainActivity activity = controller.get();
		waitFor(() -> activity.findViewById(R.id.sender_favorite_listview) == null
				&& name(activity.getWindow().getDecorView()).equals("Green"));
		activity.onBackPressed();
		waitFor(() -> activity.findViewById(R.id.sender_favorite_listview) != null);
	}

	@Test
	public void leavingBeforeResponseIsNoCrash() throws Exception {
		setFavorites("1");
		// The whole lifecycle ends before any reply can arrive; the sleep and idle then deliver
		// the late response, which must not throw.
		Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void removedFavoritesLeaveListWithNoRequest() throws Exception {
		ListView list = start("1");
		waitFor(() -> list.getChildCount() == 1);
		setFavorites("");
		// Resumes with favourites emptied; the assertions expect the adapter cleared and no
		// failure toast.
		controller.pause().resume();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(list.getAdapter());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownFavoriteShowsFailure() throws Exception {
		ListView list = start("99");
		waitFor(() -> "getting data failure".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(list.getAdapter());
	}

	@Test
	public void channelsStopAtMalformedItem() throws Exception {
		var channels = Sender_Favorite.GetInstance().getChannelsFrom(
				new JSONObject("{fa:[{id_sender:1,name_sender:A,image_sender:a},{}]}"));
		assertEquals(1, channels.size());
		assertEquals("A", channels.get(0).toString());
		assertTrue(Sender_Favorite.GetInstance().getChannelsFrom(new JSONObject()).isEmpty());
	}

	@Test
	public void shortImageUrlShowsDefault() {
		ImageView image = new ImageView(app);
		SatelliteUtils.setImageFromURL(image, "a.pn", app);
		assertEquals(R.drawable.ic_menu_home, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
