/*
 * Shows a list of AppInfo entries as cards in a RecyclerView, each card holding an icon over a
 * spinner and a name of up to two lines, all sized by the screen height read once in the
 * constructor. onCreateViewHolder builds the card and its size-dependent layout params into
 * adapter fields, then the AppViewHolder constructor reads those fields, so they must be set
 * before it runs. onBindViewHolder sets the name and starts an ImageLoadTask. That task downloads
 * the icon off the main thread and shows it only if the holder's icon still carries the same tag.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

    /**
     * Display size in pixels, taken once at construction; every size choice below branches on
     * screenHeight.
     */
    int screenHeight,screenWidth;
    /**
     * These four params fields are rebuilt on each onCreateViewHolder call and read by the holder
     * it creates next, so they always hold what the latest call built.
     */
    LinearLayout.LayoutParams iconLayoutParams;
    LinearLayout.LayoutParams progressLayoutParams;
    RelativeLayout.LayoutParams titleLayoutParams;
    LinearLayout.LayoutParams cardLayoutParams;
    Activity activity;
    private List<AppInfo> apps;
    private LayoutInflater inflater;
    /**
     * Overwritten on every bind, so it only holds the entry of the most recently bound position.
     */
    AppInfo currentApp;
    /**
     * The card from the latest onCreateViewHolder call; the holder constructor adds its content to
     * this field, which is the same object it receives as itemView.
     */
    AppCardView cardView;

    public AppAdapter(Activity activity, List<AppInfo> apps){
        this.activity=activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        this.apps=apps;
        inflater = LayoutInflater.from(activity);
    }

    //custom view holder class to hold image view and name view of an app entry
    class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        ProgressBar progressBar;
        /**
         * Initialized before the constructor body runs, with the adapter's activity as context; it
         * becomes the card's only child.
         */
        LinearLayout cardContent=new LinearLayout(activity);
        public AppViewHolder(View itemView) {
            super(itemView);

            LinearLayout.LayoutParams baseLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            cardContent.setOrientation(LinearLayout.VERTICAL);
            baseLayoutParams.gravity=Gravity.CENTER;
            cardContent.setLayoutParams(baseLayoutParams);

            // Icon row: the spinner and the icon share one RelativeLayout, the icon added second
            // so it is drawn above the spinner.
            RelativeLayout imageContainer=new RelativeLayout(activity);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            containerLayoutParams.addRule(RelativeLayout.RIGHT_OF);
            imageContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            imageContainer.setLayoutParams(containerLayoutParams);
            progressBar=new ProgressBar(activity);
            // progressLayoutParams and iconLayoutParams are the adapter fields assigned in
            // onCreateViewHolder just before this constructor; they must be set before it runs.
            progressLayoutParams.gravity=Gravity.CENTER_HORIZONTAL;
            progressBar.setLayoutParams(progressLayoutParams);
            icon=new ImageView(activity);
            iconLayoutParams.gravity= Gravity.CENTER_HORIZONTAL;
            icon.setLayoutParams(iconLayoutParams);
            imageContainer.addView(progressBar);
            imageContainer.addView(icon);




            // Name row, pinned to the bottom of its container with a 9 px bottom margin.
            RelativeLayout textContainer=new RelativeLayout(activity);
            RelativeLayout.LayoutParams nameTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            nameTextLayoutParams.setMargins(0,0,0,9);
            nameTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textContainer.setLayoutParams(nameTextLayoutParams);
            name=new TextView(activity);
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.parseColor("#717171"));
            name.setTypeface(Typeface.SERIF);
            name.setSingleLine(false);
            name.setMaxLines(2);
            name.setLayoutParams(titleLayoutParams);

            // Text size uses its own thresholds (800, 1280, 1920), not the card's 900 boundary: a
            // screen 854 px tall gets 13.5 sp text inside the smallest, 200 px card. Heights above
            // 1920 match no branch and keep the TextView's default size.
            if(screenHeight<=800){
                name.setTextSize(12.5f);
            }
            else if(screenHeight>800&&screenHeight<=1280){
                name.setTextSize(13.5f);
            }
            else if(screenHeight>1280&&screenHeight<=1920){
                name.setTextSize(15.0f);
            }

            textContainer.addView(name);
            cardContent.addView(imageContainer);
            cardContent.addView(textContainer);
            // Attaches the content to the adapter's cardView field, which onCreateViewHolder set
            // and passed in as itemView.
            cardView.addView(cardContent);


        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new card for each holder; the params fields below must be assigned before the
        // AppViewHolder constructor at the end of this method reads them.
        cardView=new AppCardView(activity);
        //based on screen height create layout params
        if(screenHeight<=900){
            // Sizes are plain pixels, not density-scaled. Example: a screen 1080 px tall falls in
            // the second branch, giving a 280 px card with 8 px margins and a 180×180 spinner and
            // icon, with the icon 40 px below the top.
            cardLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
            cardLayoutParams.setMargins(5,5,5,5);

            progressLayoutParams=new LinearLayout.LayoutParams(130,130);
            iconLayoutParams=new LinearLayout.LayoutParams(130,130);
            iconLayoutParams.setMargins(0,20,0,0);
            titleLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        else if(screenHeight>900&&screenHeight<=1280){
            cardLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 280);
            cardLayoutParams.setMargins(8,8,8,8);

            progressLayoutParams=new LinearLayout.LayoutParams(180,180);
            iconLayoutParams=new LinearLayout.LayoutParams(180,180);
            iconLayoutParams.setMargins(0,40,0,0);
            titleLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        else if(screenHeight>1280&&screenHeight<=1920){
            cardLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400);
            cardLayoutParams.setMargins(12,12,12,12);

            progressLayoutParams=new LinearLayout.LayoutParams(240,240);
            iconLayoutParams=new LinearLayout.LayoutParams(240,240);
            iconLayoutParams.setMargins(0,50,0,0);
            titleLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        else {
            // Above 1920 the 1920 sizes are reused, with the icon moved 10 px further down.
            cardLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400);
            cardLayoutParams.setMargins(12,12,12,12);

            progressLayoutParams=new LinearLayout.LayoutParams(240,240);
            iconLayoutParams=new LinearLayout.LayoutParams(240,240);
            iconLayoutParams.setMargins(0,60,0,0);
            titleLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        cardLayoutParams.gravity=Gravity.CENTER_VERTICAL;
        cardView.setCardBackgroundColor(Color.parseColor("#fafafa"));
        cardView.setClickable(true);
        cardView.setFocusable(true);
        cardView.setLayoutParams(cardLayoutParams);
        // The holder constructor reads the params fields and cardView assigned above.
        return new AppViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {

        currentApp=apps.get(position);
        holder.name.setText(currentApp.getName());
        // This tag is replaced by the position three lines below, so the ImageLoadTask created
        // next captures the position, not the icon URL, as its check value.
        holder.icon.setTag(currentApp.getIcon());
        holder.name.setTag(position);
        holder.cardContent.setTag(position);
        // Each bind starts a new download; an older task still running for a recycled holder is
        // dropped in onImageLoaded when its captured position no longer matches this tag.
        holder.icon.setTag(position);

        //AsyncTask to request and apply image separately
        new ImageLoadTask(holder.icon, holder.progressBar).execute(apps.get(position).getIcon());

    }

    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView instead of a NullPointerException.
        return (apps==null)?0:apps.size();
    }

    //ASync Task to load image separately along progress bar

    class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
        ImageView imageView;
        ProgressBar progressBar;
        /**
         * The icon's tag, which is the bound position, taken at creation and compared with the
         * current tag when the download ends.
         */
        Object tag;

        /**
         * Runs on the calling thread, so the card's progress bar is shown before the background
         * download starts.
         */
        public ImageLoadTask(ImageView imageView, ProgressBar progressBar){
            this.imageView=imageView;
            this.progressBar=progressBar;
            this.tag=imageView.getTag();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs on a worker thread, since Android forbids network reads on the main thread.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
            return loadBitmap(urls);
        }

        /**
         * Runs on the main thread, where the views may be changed.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onImageLoaded(bitmap);
        }


        //loads the image from the url given as argument
        //returns a Bitmap object
        protected Bitmap loadBitmap(String... params) {
            // Only the first argument is read; onBindViewHolder passes exactly one URL.
            String url = params[0];
            Bitmap image = null;
            try {
                InputStream stream = new URL(url).openStream();
                try {
                    // decodeStream returns null when the data is not a decodable image; the
                    // finally block closes the stream either way.
                    image = BitmapFactory.decodeStream(stream);
                } finally {
                    stream.close();
                }
            }  catch (Exception e) {
                // Any failure, such as a bad URL or a network error, is logged here and the method
                // returns null.
                Log.e("Error",e.getMessage());
                e.printStackTrace();
            }
            return image;
        }

        protected void onImageLoaded(Bitmap result) {
            // The holder has been bound to another position since; that newer task sets its icon.
            if (!tag.equals(imageView.getTag())) {
                return;
            }
            // On a null result the spinner is still hidden and the icon cleared, leaving an empty
            // slot; INVISIBLE keeps the spinner's space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
            imageView.setImageBitmap(result);

        }
    }

}
