package net.object;

/**
 * One sender, shown by its name; Image_URL is relative to HOST_IMAGE.
 */
public class Channel {
	private String ID, Name, Kind, Image_URL;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setKind(String kind) {
		Kind = kind;
	}

	public String getImage_URL() {
		return Image_URL;
	}

	public void setImage_URL(String image_URL) {
		Image_URL = image_URL;
	}

	@Override
	public String toString() {
		return Name;
	}
}
