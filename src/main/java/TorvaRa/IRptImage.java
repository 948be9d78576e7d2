package TorvaRa;

/**
 * An image that a report can hold: its type (such as "png") and its data as a base64 string.
 */
public interface IRptImage {

	String getImageString();

	String getImageType();

}
