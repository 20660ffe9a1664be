package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

//class to load a bitmap object when provided base 64 encoded image data

public class BitmapDecoder {
    /**
     * Base64.decode throws IllegalArgumentException on malformed input; the result is null when
     * the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64(String base64) {
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
}
