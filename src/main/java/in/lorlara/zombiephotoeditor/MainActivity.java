/*
 * The launcher screen. The Images button starts ImageListActivity for a result and shows the
 * bundled drawable at the index that comes back. The My Creation button starts
 * FullScreenViewActivity over the saved photos, or only shows a toast when Utils finds none.
 * Results are matched on the result code, not the request code.
 */
package in.lorlara.zombiephotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import in.lorlara.zombiephotoeditor.util.ClsComman;
import in.lorlara.zombiephotoeditor.util.Utils;

/**
 * The start: picks a bundled image to show, or opens the saved photos.
 */
public class MainActivity extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageView = findViewById(R.id.imageView);

        findViewById(R.id.btnImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2020 is never read back; onActivityResult reacts to result code
                // 2020, which the list screen sets when an image is picked.
                startActivityForResult(new Intent(MainActivity.this, ImageListActivity.class), 2020);
            }
        });

        findViewById(R.id.btnMyCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder is listed again on each click, so photos saved after onCreate count;
                // a missing or empty folder gives an empty list and only the toast.
                if (new Utils(getApplicationContext()).getFilePaths().isEmpty()) {
                    Toast.makeText(MainActivity.this, "No saved photos yet", Toast.LENGTH_LONG).show();
                } else {
                    // The viewer returns result code 2335 after a delete, and onActivityResult
                    // takes no action for it.
                    startActivityForResult(new Intent(MainActivity.this, FullScreenViewActivity.class), 2335);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageListActivity returns the chosen index as a String under "pos".
        if (resultCode == 2020) {
            // Example: pos "2" parses to 2 and shows imageId[2], the third bundled drawable; a
            // non-numeric pos makes parseInt throw NumberFormatException.
            imageView.setImageResource(ClsComman.imageId[Integer.parseInt(data.getStringExtra("pos"))]);
        }
    }
}
