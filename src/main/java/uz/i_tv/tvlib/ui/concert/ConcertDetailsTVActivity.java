/*
 * Shows concert details by building a ConcertDetailsFragment from moduleId and concertId and
 * handing it, with the concertDetailsContainer id, to the q0().m().t().k() chain.
 */
package uz.i_tv.tvlib.ui.concert;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uz.i_tv.tvlib.R;

public class ConcertDetailsTVActivity extends AppCompatActivity {

    int moduleId;
    int concertId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; with a saved state no new fragment is built here.
        if (savedInstanceState == null) {
            ConcertDetailsFragment fragment = ConcertDetailsFragmentBuilder.builder()
                    .moduleId(moduleId)
                    .concertId(concertId)
                    .build();
            q0().m()
                    .t(R.id.concertDetailsContainer, fragment)
                    .k();
        }
    }
}
