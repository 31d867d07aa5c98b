/*
 * A Leanback card that shows a module icon. The constructor inflates main_menu_card_view into the
 * card, makes both the card and its icon focusable and sets the card_background color. setObject
 * shows a CustomModule's StateListDrawable in the icon, so the image can follow the icon's state.
 */
package uz.i_tv.tvlib.card_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.leanback.widget.BaseCardView;

import uz.i_tv.core_old.model.CustomModule;

import uz.i_tv.tvlib.R;

public class MainMenuCardView extends BaseCardView {

    public ImageView iconView;
    Context context;

    public MainMenuCardView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_menu_card_view, this);

        // Clears any foreground drawable so only the icon and the background color show.
        setForeground(null);
        setFocusable(true);
        setClickable(true);

        iconView = findViewById(R.id.main_menu_card_image);
        iconView.setFocusable(true);
        iconView.setFocusableInTouchMode(true);

        setBackgroundColor(getResources().getColor(R.color.card_background));
    }

    public void setObject(Object object) {
        // Objects of any other type are ignored, and the icon keeps its current image.
        if (object instanceof CustomModule) {
            CustomModule module = (CustomModule) object;
            iconView.setImageDrawable(module.getStateListDrawable());
        }
    }
}
