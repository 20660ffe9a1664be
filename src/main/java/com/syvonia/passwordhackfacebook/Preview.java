package com.syvonia.passwordhackfacebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Preview screen opened from the exit wall. It shows a preview image; Back returns to the exit
 * wall.
 */
public class Preview extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
    }

    @Override
    public void onBackPressed() {
        // super finishes the preview. The exit wall is then brought back: an existing instance is
        // reused and the activities above it are cleared.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Activity_ExitWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
