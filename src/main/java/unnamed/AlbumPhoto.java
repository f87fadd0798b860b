package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture chosen for an evaluation: type 1 is a picture file (id is its path); type 0 is the
 * cover, the "add pictures" entry kept last in the list. uploadProgress (0 to 100) travels with it
 * between the evaluation and the picker, so an uploaded picture is not sent twice.
 */
public class AlbumPhoto implements Parcelable, Serializable {
	public int type;
	public String id = "";
	public int uploadProgress;

	public AlbumPhoto(int type, String id) {
		this.type = type;
		this.id = id;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The write order (type, id, progress) must match the read order in createFromParcel.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(id);
		out.writeInt(uploadProgress);
	}

	public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
		public AlbumPhoto createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the int is read before the string, as
			// written.
			AlbumPhoto photo = new AlbumPhoto(in.readInt(), in.readString());
			photo.uploadProgress = in.readInt();
			return photo;
		}

		public AlbumPhoto[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
