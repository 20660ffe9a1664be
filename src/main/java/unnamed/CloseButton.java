/*
 * Supplies one shared close icon Drawable. The first getCloseIcon call decodes an embedded Base64
 * image into a Drawable and caches it in a static field, and later calls return that cached
 * object. setCloseIcon replaces the cached value. If an icon is set before the first get, the
 * embedded image is never decoded, and setting null makes the next get decode it again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayInputStream;

/**
 * Final and holding only static members, so all of its state lives in the single field below.
 */
public final class CloseButton {

    /**
     * Cache shared by every caller in the process; null means not built yet, or cleared by
     * setCloseIcon(null).
     */
    private static Drawable closeIcon = null;

    /**
     * Returns the same Drawable object on every call until setCloseIcon replaces it, so a change
     * one caller makes to it, such as its bounds or alpha, is seen by every other user.
     */
    public static Drawable getCloseIcon() {
        // The decode runs only while the field is null; if createFromStream yields null, the field
        // stays null and the next call decodes again.
        if (closeIcon == null) {
            // NO_WRAP tells the decoder to expect no line breaks; the literal holds only Base64
            // ASCII characters, so getBytes maps each character to one byte.
            byte[] iconBytes = Base64
                    .decode("iVBORw0KGgoAAAANSUhEUgAAAC0AAAAtCAYAAAA6GuKaAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyJpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMC1jMDYwIDYxLjEzNDc3NywgMjAxMC8wMi8xMi0xNzozMjowMCAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENTNSBNYWNpbnRvc2giIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NzI4ODhBRTUxMkQ1MTFFMDhCQ0U5MUVBRTRGOTNDMTYiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NzI4ODhBRTYxMkQ1MTFFMDhCQ0U5MUVBRTRGOTNDMTYiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDo3Mjg4OEFFMzEyRDUxMUUwOEJDRTkxRUFFNEY5M0MxNiIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDo3Mjg4OEFFNDEyRDUxMUUwOEJDRTkxRUFFNEY5M0MxNiIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PkdRyywAAAkxSURBVHjazFlpaFRLFr63b3c63SbptNm3p2gQYxTxx5hxCc8fSkSDxCU6KCIqKIqCf95D9IfrICgMgoKOogju+4IrUeMPn6AoGkEjLoMxq4lJTKc7nV7vnHOpCqcr1Uvm5cEUfNzu6tv3fPfUqbOVqiQ+VHI1Sa78s0ruxaEThBl0yVUh14SIJHIPJaiRKwWfE0mHGLmQgDC58heIS15NgLBI1MxgkVw1QlolGuYkA4Cg5BqUvIA+VNJUu5wwJ5vEYCXgc/weEyEdJsT8DD4CPsfvCREzkmpdTUC7GiGbzEjaBCQT8maiba7lICHbD/AK4PN+Qjyq1tU4hPmyWxkxO2AEIIVc+Vwyg0VCOsBIITyAPoCbfXaTuX72AgFB6xHEZaRl2rUxgggHII1cUzn5srIyR15enrWoqMjMSTc2NgZbW1t9z58/7yFkewEuQA+7uticm2lepnUpaaphCyE8ghFDkukAJ2AkQ3p1dXXuggULUisqKixZWVlRd3RHR4fy4MGDwK1bt3ovX77cBlM/AV0M3ex7DyPvEYgHqWtUBbOghG2McBohmgFAZplVVVWFO3fudE6ePHngxZ8+fZrS3Nyc9PXrVyufGz16tK+goMA/c+ZMN5+rq6vT4b/dN27caIKvPwj4C7gYcS8jHiDa1lXBLMwCYQchmw3IcTgceRcvXhwFmsV7UXtpoLksuGY2NTXZomm6sLDQC//5ASvTAVcX+29w2bJlDT09Pa3wtR3wHdDJyPcQjfuIqeh04/FNlywQRs3mIiZMmDAKljd/7Nix6sePH5MPHjyYd+TIkVHKEMeGDRsatmzZ0jpu3Lj+L1++6GBeLe/fv2+An9oYOiTEA8RMDNJm5gXQDAoBJYAZgCqUAdgDhM90dXXV6rpee+nSpTew4bxCiB4S8P/4HHwePhefj3KYvComv4TxcTJ+xgbXBC1b2Y9pVMsjR44shKX8BbyCevTo0ex169aVwpJalD8x3G63+ebNm9mweb3l5eWeOXPmpJ47dy7o9XoDTKsBIWJymw6L7s3O3Bd6iUy0YUD+hQsXimfMmKGBaaSvWbOm1O/3m5RhGKFQSK2pqcmYOHGiCzZq/6RJk9KAeB+JkrJoaXgQCyOKG60Y8DdAJWA94J/gJa7iEoJH+CMnJ6f/z5hENOBzP3/+/AzloDyUy+RXMj7FjB/ytIgujgcPw1tompZ3/vz5otzcXHXbtm2/PHnyJEP5C4bH4zEHAoHw/Pnzf5aUlCQfP37cAy/gJZ7DT6OkRpIdGzENg/SKFSvGwE63oVuD3V4iEwjLqmzfvl3Jz89XXr16pcS6JzMzU3nz5o30npcvX6ZPmzatC8zQ/+nTJ/Pbt295BPUK4R1NxLDjLLYEf2c7dzPgX7dv336IS7Zy5cpG2bLCSuidnZ06H3v37h10D7gz3efzDdwzderUqGaCclAeykX5jEcV41XMeCJfQ7voh8cDygH/APwOhP7d19dnuLjU1FS/TEhSUpLe29ur00GJi4TjkUY5KA/lonzkwfiUM37IM8UkBJeBXHn69OlpNptNefToURoQk7o38CLK+vXr0QsMzKEZ7Nu3TwHCCkRKBV5s4DcIRMqLFy+i2jbKQXkoF+VLcnUjezQJiT6HZfz48UZIfvfunS3WJgIXpaxevTqC+NatW5Vr165FED527JiycePGuJuSywP5dlIV0YrIJBamA+QzMjKM3KK9vT1uEDl9+vQg4rC8ERrGFUlkcHkgn9adFKopWhFgtVpVZgIJBRIkfvjw4UHzr1+/TkjDfEBENN7WbrerQoU/MERCA6U+biCcgCUOJyJs4cKFmAgNmp8yZYph44kOsGdjuWAz6tHKLZPQj+AIgSsz/pydnR2IJ2jJkiUKhPoIGwYvEGHjiRLn8pj8kISbbiJvEyJFaODDhw/o2JXS0lJvPA2fPXs2gjCayapVqwZtTnCHcUlzeUx+QFJyhaP6abDpuH5aDC44Dh06RIOFHgwGI36HpCghP43yY/npMNUwL/HBpj2PHz82VAVJzPcYmVqEhjdv3hzTq9DP4uByUC7IpyE8ojrXiB8Uq2+7yWRyLFq0yAY7OXjmzJk8UQjaLdSFBpETJ04ou3fvHkQEcggjoID2lAMHDiiQdEUlvX///s/FxcW+PXv29MD/eP3YLalgjKiDmV0BmhTgV7Ykv8HyH4EE5zEuGST+DX9FWsqBz0c5KA/lonzG41fGq4DxtGqS1peFVzHwkCQo/VOWLl1qg3KoDwrabEwjhzs1hXzaB+noJwgowU2bNnVDVGxkhW4n07KbVOZBTdINjSBfX19vgiQno6ysTIeC1nP9+vVsrDiGizDGgVOnTr3HFgNW55C7/IdV5dGK25Am9JRVoWVrNBTv37+vgmtLx5IIa7o7d+5kDRdp2Lz14GU6obrX582b1wARsZWR/sEaOG6WV/OyK6wJgUaWh5jgQSrsaG358uVpWISOGTPGXVtb64Qdrv2vZB0ORwCSqPq1a9d2dHd3KxUVFS3fvn1rYi0E3rjplbUQNEn3XpUBbDsMaaMZSqJUIN4HqWcH+OAwVCuOoRKGTfcNbPjj7NmzXc3NzQo8s7Wuro73PWS27KOtMVmHiXdIU0grIZN3mIqKivJPnjxZBAKNDXn37l0HpKGZ9+7dy2ppaUmOsdn6KysrO8CF/gAzQELKw4cPg1DdN8JoYSbRTrTsYqSlHaZYvbwU1nx0EvJGL2/x4sUFu3btSoewO5B0gQ9OBQJJQD4JszVMfqB29MOL+mfNmtVLcubwjh07fl69erWZkewQenm9gscI0NxD1jU1C4GGtnidBPgSzurq6hzYpKlz5861OJ3OqCaBdltTUxO8cuWKCyqa74wcJ9lNgoibaDhm1zRef9pOWr60N81h9KexRCooKLDm5uaaQcsaaDvU1tYWBLv1PXv2zEX60y6CHtKfps31hPrT8U4CbIy8nWh/BIOd/W6NcRLgY8vdx8h5iFb7SLtgyCcB0c5cLORwKJnkJ7IzF056IEcifbl+yZlLv6QpM6QzFxlxVRLih3q6xYlHO90KCNrVYx3NJXKOaBJsXZOcH4pVs4w0TX/Fc8SQJNEf8jlirBNbWZKlCQek4oltWDihFc8LQ8N5Yvt/eTb+XwEGABl3a+vdZVAJAAAAAElFTkSuQmCC"
                            .getBytes(), Base64.NO_WRAP);
            // The bytes are wrapped in an in-memory stream so that Drawable.createFromStream can
            // read them; "close_button" is only the source name given to the resulting Drawable.
            closeIcon = Drawable.createFromStream(new ByteArrayInputStream(
                    iconBytes), "close_button");
        }
        return closeIcon;
    }

    /**
     * Takes effect for every later getCloseIcon call; the Drawable is stored as given, so the
     * caller's own object becomes the shared one.
     */
    public static void setCloseIcon(Drawable icon) {
        closeIcon = icon;
    }
}
