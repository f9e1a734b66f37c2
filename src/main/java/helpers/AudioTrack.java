/*
 * Carries one track's title and stream URL across Intents and Bundles through Parcelable, as the
 * player Intent's track list does.
 */
package helpers;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of the track list: its title and the URL it streams from. */
public class AudioTrack implements Parcelable {

    public static final Creator<AudioTrack> CREATOR = new Creator<AudioTrack>() {
        @Override
        public AudioTrack createFromParcel(Parcel in) {
            // Reads the two strings in the order writeToParcel wrote them, title then url;
            // swapping either side would swap the fields.
            return new AudioTrack(in.readString(), in.readString());
        }

        @Override
        public AudioTrack[] newArray(int size) {
            return new AudioTrack[size];
        }
    };

    public final String title;
    public final String url;

    public AudioTrack(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
