/*
 * One object serves as the main screen's Volley callbacks, its row-tap target and its drawer
 * listener, writing results into MainActivity's fields.
 */
package ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import helpers.AudioTrack;
import vijay.prince.hanuman.chalisa.MainActivity;
import vijay.prince.hanuman.chalisa.PrivacyPolicyActivity;
import vijay.prince.hanuman.chalisa.R;

/**
 * The main screen's listeners: the track list's response and error, a tapped row, and the
 * drawer's menu.
 */
public class ActivityListener implements Response.Listener<String>, Response.ErrorListener,
        NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public ActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The body is a JSON array of objects with "title" and "url". */
    @Override
    public void onResponse(String response) {
        // Hidden first so the spinner goes on parse failures too.
        activity.loadingAnimation.setVisibility(View.GONE);
        try {
            JSONArray array = new JSONArray(response);
            // Cleared before filling, so a refetch replaces the list instead of appending; an
            // empty array leaves it empty.
            activity.audioTracks.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString throws JSONException for a missing title or url, which lands in the
                // error dialog below; for example [{"title":"A","url":"u"}] yields one track
                // titled A.
                activity.audioTracks.add(new AudioTrack(item.getString("title"), item.getString("url")));
            }
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            activity.showErrorDialog(e.getMessage());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingAnimation.setVisibility(View.GONE);
        // String.valueOf turns a null error into the text null rather than throwing.
        activity.showErrorDialog(String.valueOf(error));
    }

    /** A tapped row opens the player, after the interstitial when one is loaded. */
    public void onTrackClick(int position) {
        // Stored before the ad shows, because onAdDismissed opens the player at selectedPosition
        // later.
        activity.selectedPosition = position;
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.openPlayer(position);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.privacy_policy) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        }
        // Closes for every item; returning true marks the item as the selected one.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
