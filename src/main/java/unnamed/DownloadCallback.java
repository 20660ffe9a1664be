/*
 * FileDownloadTask calls onComplete once its work ends, whether or not the download succeeded.
 */
package unnamed;

interface DownloadCallback {

    void onComplete();

}
