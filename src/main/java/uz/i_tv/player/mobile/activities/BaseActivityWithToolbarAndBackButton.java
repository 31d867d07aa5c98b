package uz.i_tv.player.mobile.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import uz.i_tv.player.R;

/**
 * Screen whose layout holds a Toolbar (R.id.toolbar) that shows the title and a back arrow.
 */
public class BaseActivityWithToolbarAndBackButton extends AppCompatActivity {

    protected void setToolbarTitle(String title) {
        if (getSupportActionBar() == null) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
