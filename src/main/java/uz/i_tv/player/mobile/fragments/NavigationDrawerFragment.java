/*
 * Side navigation drawer fragment. It inflates its own layout, loads the logo and makes each of
 * the three link icons open a page through a VIEW intent. Once the host calls populateDrawerList,
 * it shows Module items in a list and passes taps to the host through NavigationListener. The host
 * must call setListener before the drawer opens or an item is tapped. setSelectedItem records the
 * current module so tapping it again is ignored. setupDrawerToggle links the drawer to the
 * toolbar's toggle and fades the toolbar while the drawer slides.
 */
package uz.i_tv.player.mobile.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.adapters.DrawerListAdapter;
import uz.i_tv.core_old.model.Module;

public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Host callback, used without a null check in the drawer-open and item-click handlers.
     */
    private NavigationListener listener;
    ImageView logoView;
    ImageView facebookLink;
    ImageView instagramLink;
    ImageView telegramLink;
    /**
     * Set only by populateDrawerList; onItemClick indexes into it by row position, so it must be
     * the same list the adapter shows.
     */
    private ArrayList<Module>    items;
    /**
     * Compared by id in onItemClick; while null, every tap is forwarded to the host.
     */
    private Module         selectedItem;
    private ActionBarDrawerToggle drawerToggle;

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_drawer_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logoView = view.findViewById(R.id.logo);

        if (logoView != null) {

            // Glide decodes the logo drawable at the view's current width and height rather than
            // the image's full size.
            Glide.with(this).load(R.drawable.logo_without_borders).apply(new RequestOptions().override(logoView.getWidth(), logoView.getHeight())).into(logoView);
        }

        facebookLink = view.findViewById(R.id.ivFacebookLink);
        instagramLink = view.findViewById(R.id.ivInstagramLink);
        telegramLink = view.findViewById(R.id.ivTelegramLink);

        facebookLink.setOnClickListener(this);
        instagramLink.setOnClickListener(this);
        telegramLink.setOnClickListener(this);
    }

    /**
     * Searches the layout the caller passes, not this fragment's own view. A null item list leaves
     * the previous list and adapter in place.
     */
    public void populateDrawerList(View  layout, ArrayList<Module> items){
        if (items != null) {
            this.items = items;
            ListView drawerList = layout.findViewById(R.id.drawerList);
            DrawerListAdapter adapter = new DrawerListAdapter(getContext(), this.items);
            drawerList.setAdapter(adapter);
            drawerList.setOnItemClickListener(this);
        }
    }

    public void setupDrawerToggle(DrawerLayout drawerLayout, final Toolbar toolbar){
        // Anonymous toggle that adds two behaviours to the standard open/close handling: it
        // notifies the host when opening and fades the toolbar while sliding.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                listener.onDrawerOpened2();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The toolbar fades linearly from alpha 1 when closed to 0.5 when fully open; for
                // example, a slideOffset of 0.4 gives 1 - 0.2 = 0.8.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
        // Posted so syncState runs from the view's message queue after the current setup call
        // returns, letting the toggle icon match the drawer's actual state.
        drawerLayout.post(() -> drawerToggle.syncState());
    }

    /**
     * position is the tapped row and is used directly as an index into items. Modules are matched
     * by getId, so a different Module object with the same id still counts as a re-selection.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Re-selecting the current item does nothing
        if ((selectedItem == null) || (selectedItem.getId() != items.get(position).getId())) {
            listener.onItemSelected(items.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        // Each icon id maps to a fixed page address; any other id keeps the empty string.
        String link = "";

        switch (v.getId()){
            case R.id.ivFacebookLink: link = "http://fb.com/example.page"; break;
            case R.id.ivInstagramLink: link = "http://Instagram.com/example.page"; break;
            case R.id.ivTelegramLink: link = "http://t.me/examplechannel"; break;
        }
        try {
            startActivity(
                    new Intent("android.intent.action.VIEW",
                    Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // A device with no app for the VIEW intent throws ActivityNotFoundException, which is
            // logged so the tap does nothing instead of crashing.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * onItemClick never updates this, so the host must call it after acting on a selection, or the
     * same module will be forwarded again.
     */
    public void setSelectedItem(Module selected){
        selectedItem = selected;
    }

    /**
     * Implemented by the host: onItemSelected receives a module other than the current one, and
     * onDrawerOpened2 fires each time the drawer finishes opening.
     */
    public interface NavigationListener {
        void onItemSelected(Module item);
        void onDrawerOpened2();
    }
}
